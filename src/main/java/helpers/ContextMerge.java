package helpers;

import async.SupervisorHandle;

import kotlin.coroutines.CoroutineContext;

import tasks.TaskContext;

public final class ContextMerge {

    /** The job's context joined with the dispatcher. */
    public static TaskContext merge(SupervisorHandle job, CoroutineContext dispatcher) {
        return new TaskContext(job.job.plus(dispatcher));
    }
}
