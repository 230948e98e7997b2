package app.common;

import app.support.ListenerQueue;
import app.tasks3.OnFailureListener;
import app.tasks3.OnSuccessListener;
import app.tasks3.TaskDispatcher;
import app.tasks3.TaskExecutors;
import app.tasks3.TaskStateException;

import java.util.concurrent.Executor;

/**
 * A task completed once by its TaskCompletionSource; listeners added here are dispatched when it
 * completes, or at once if it already has.
 */
public final class PositionTask {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final void checkNotComplete() {
        if (this.complete) {
            throw new TaskStateException("Task is already complete");
        }
    }

    public final boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    public final PositionTask addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return addDispatcher(new TaskDispatcher(executor, listener));
    }

    public final PositionTask addOnFailureListener(OnFailureListener listener) {
        return addDispatcher(new TaskDispatcher(TaskExecutors.MAIN_EXECUTOR, listener));
    }

    private PositionTask addDispatcher(TaskDispatcher dispatcher) {
        this.listeners.add(dispatcher);
        flushIfComplete();
        return this;
    }

    /** Dispatches the queued listeners if the task is already complete. */
    public final void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listeners.flush(this);
    }
}
