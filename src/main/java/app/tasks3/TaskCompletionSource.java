/*
 * Completes its own PositionTask once, either with a result or with an exception, then flushes the
 * task's listeners after leaving task.lock. setResult goes through checkNotComplete first.
 * setException on an already complete task returns without storing or flushing anything.
 */
package app.tasks3;

import app.common.PositionTask;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompletionSource {

    public final PositionTask task = new PositionTask();

    public final void setResult(Object result) {
        PositionTask task = this.task;
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.result = result;
        }
        task.listeners.flush(task);
    }

    public final void setException(Exception exception) {
        PositionTask task = this.task;
        Intrinsics.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.exception = exception;
            } else {
                return;
            }
        }
        task.listeners.flush(task);
    }
}
