package app.workers;

/**
 * Runs each job under one lock, so that jobs touching the event store never overlap.
 */
public final class SynchronizedWorkQueue {
    private final Object lock = new Object();

    public void execute(Runnable job) {
        synchronized (lock) {
            job.run();
        }
    }
}
