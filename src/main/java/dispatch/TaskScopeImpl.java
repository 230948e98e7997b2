/*
 * Adapts a task context to TaskScope by handing out its coroutine context unchanged.
 */
package dispatch;

import async.TaskScope;

import kotlin.coroutines.CoroutineContext;

import tasks.TaskContext;

/**
 * A scope over one context.
 */
public final class TaskScopeImpl implements TaskScope {
    private final CoroutineContext context;

    public TaskScopeImpl(TaskContext context) {
        // Read once here, so later reassignment of the task context's field does not reach this
        // scope.
        this.context = context.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
