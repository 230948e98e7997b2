package app.worker;

import java.util.concurrent.ExecutorService;

/**
 * The audio sink's bookkeeping of audio track releases, which run off the main thread on one
 * shared executor: the executor lives while any release is pending.
 */
public final class Dispatcher {
    public static final Object releaseLock = new Object();
    /** Releases started and not yet done; read and written under releaseLock. */
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
