package async;

import workers.WorkerPool;

public final class Dispatch {
    /** Runs blocks on the shared pool of background threads. */
    public static final WorkerPool DEFAULT = new WorkerPool();
}
