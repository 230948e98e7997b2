package outcomes;

import app.tasks.TaskQueue;

/** Hands a value on; kind 19 adds it to a task queue as a successful outcome. */
public final class Mapper {
    public final TaskQueue queue;
    public final int kind;

    public Mapper(TaskQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    public void invoke(Object value) {
        queue.addTask(value);
    }
}
