/*
 * Dispatches one listener for a finished PositionTask to an executor, wrapped in a
 * ListenerRunnable. type records which constructor built the dispatcher: 0 for a success listener
 * on any executor, 1 for a failure listener and 2 for a cancel listener, both on the
 * MainThreadExecutor. dispatch always posts for type 0, but filters by cancellation for types 1
 * and 2.
 */
package app.tasks3;

import app.common.PositionTask;

import app.executors.MainThreadExecutor;

import app.runnables.ListenerRunnable;

import java.util.concurrent.Executor;

public final class TaskDispatcher {

    // 0: success listener, 1: failure listener, 2: cancel listener
    public final int type;
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public TaskDispatcher(MainThreadExecutor mainThreadExecutor, OnFailureListener onFailureListener) {
        this.type = 1;
        this.lock = new Object();
        this.executor = mainThreadExecutor;
        this.listener = onFailureListener;
    }

    public final void dispatch(PositionTask positionTask) {
        switch (this.type) {
            case 0:
                // empty block: acquires the lock before dispatching
                synchronized (this.lock) {
                }
                this.executor.execute(new ListenerRunnable(this, positionTask, 7, false));
                return;
            case 1:
                // Failure listeners are skipped for a canceled task; the cast holds because only
                // the MainThreadExecutor constructor sets type 1.
                if (!positionTask.isCanceled()) {
                    synchronized (this.lock) {
                    }
                    ((MainThreadExecutor) this.executor).execute(new ListenerRunnable(this, positionTask, 8, false));
                }
                return;
            default:
                // Cancel listeners run only when the task was canceled; the other constructor
                // taking a MainThreadExecutor sets type 2, so this cast holds too.
                if (positionTask.isCanceled()) {
                    synchronized (this.lock) {
                    }
                    ((MainThreadExecutor) this.executor).execute(new ListenerRunnable(this, positionTask, 9, false));
                }
                return;
        }
    }

    public TaskDispatcher(MainThreadExecutor mainThreadExecutor, OnCanceledListener onCanceledListener) {
        this.type = 2;
        this.lock = new Object();
        this.executor = mainThreadExecutor;
        this.listener = onCanceledListener;
    }

    public TaskDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.type = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }
}
