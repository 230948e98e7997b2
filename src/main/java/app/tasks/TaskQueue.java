package app.tasks;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import outcomes.Failure;

/** Resumes a suspended call with the outcome it waits for: a Failure resumes it with that exception. */
public final class TaskQueue {
    public final Continuation<Object> continuation;

    public TaskQueue(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    public void addTask(Object outcome) {
        continuation.resumeWith(outcome instanceof Failure ? ResultKt.createFailure((Failure) outcome) : outcome);
    }
}
