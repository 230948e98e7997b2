package tasks;

import kotlin.coroutines.CoroutineContext;

/**
 * The context that a scope's steps run in: its job and its dispatcher.
 */
public final class TaskContext {
    public final CoroutineContext context;

    public TaskContext(CoroutineContext context) {
        this.context = context;
    }
}
