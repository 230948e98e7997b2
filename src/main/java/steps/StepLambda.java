package steps;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import tasks.ResumeHandle;

/**
 * A suspendable step of a given arity. When resumed it runs invokeSuspend and hands the value, or
 * the failure it threw, on to its completion.
 */
public abstract class StepLambda implements ResumeHandle {
    public final int arity;
    public final ResumeHandle completion;

    public StepLambda(int arity, ResumeHandle completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** A new step of the same kind that resumes completion. */
    public abstract ResumeHandle create(ResumeHandle completion, Object value);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
