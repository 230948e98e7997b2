/*
 * Holds one task's dispatchers and hands each the task once when flush is called.
 */
package app.support;

import app.common.PositionTask;
import app.tasks3.TaskDispatcher;

import java.util.ArrayDeque;

/**
 * The listeners of one task, each dispatched once when the task completes.
 */
public final class ListenerQueue {
    private final ArrayDeque<TaskDispatcher> queue = new ArrayDeque<>();

    public final void add(TaskDispatcher dispatcher) {
        synchronized (this.queue) {
            this.queue.add(dispatcher);
        }
    }

    public final void flush(PositionTask task) {
        while (true) {
            TaskDispatcher dispatcher;
            synchronized (this.queue) {
                // Only the poll holds the lock. Dispatchers run outside it, so add is never
                // blocked by a running dispatcher. The loop runs until the queue is empty, so
                // dispatchers added during a flush are dispatched too.
                dispatcher = this.queue.poll();
            }
            if (dispatcher == null) {
                return;
            }
            dispatcher.dispatch(task);
        }
    }
}
