package app.worker;

import app.mediacommon.ListenerSet;

import java.util.concurrent.ExecutorService;

/**
 * The audio sink's bookkeeping of audio track releases, which run off the main thread on one
 * shared executor: the executor lives while any release is pending. Its listeners get the audio
 * track's stream events.
 */
public final class Dispatcher {
    public static final Object releaseLock = new Object();
    /** Releases started and not yet done; read and written under releaseLock. */
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
    public final ListenerSet listeners = new ListenerSet();
}
