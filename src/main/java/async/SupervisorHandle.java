package async;

import kotlinx.coroutines.CompletableJob;

/**
 * A supervisor job: a failing child does not cancel it or its other children.
 */
public final class SupervisorHandle {
    public final CompletableJob job;

    public SupervisorHandle(CompletableJob job) {
        this.job = job;
    }
}
