/*
 * Runs on a dispatcher's behalf once a task is done. It decides which listener to call from the
 * task's canceled and exception fields.
 */
package app.runnables;

import app.common.PositionTask;
import app.tasks3.OnCanceledListener;
import app.tasks3.OnFailureListener;
import app.tasks3.OnSuccessListener;
import app.tasks3.TaskDispatcher;

/**
 * Calls a dispatcher's listener for a completed task. kind 7 calls a success listener if the task
 * succeeded, 8 a failure listener if it failed, 9 a cancel listener.
 */
public final class ListenerRunnable implements Runnable {
    public final TaskDispatcher dispatcher;
    public final PositionTask task;
    public final int kind;

    public ListenerRunnable(TaskDispatcher dispatcher, PositionTask task, int kind, boolean flag) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean canceled;
        Exception exception;
        // Both fields are read together under the task's lock, and the listener is called after
        // the lock is released.
        synchronized (this.task.lock) {
            canceled = this.task.canceled;
            exception = this.task.exception;
        }
        switch (this.kind) {
            case 7:
                if (!canceled && exception == null) {
                    ((OnSuccessListener) this.dispatcher.listener).onSuccess(this.task);
                }
                return;
            case 8:
                if (exception != null) {
                    ((OnFailureListener) this.dispatcher.listener).onFailure(exception);
                }
                return;
            // Every kind other than 7 and 8 calls the cancel listener, whatever the task's state.
            // The listener must be of the type the kind casts to, or the cast throws.
            default:
                ((OnCanceledListener) this.dispatcher.listener).onCanceled();
        }
    }
}
