package app.gate;

/**
 * Opens when DispatchRunnable task 27 has counted remaining down to 0; counting below 0 records a
 * failure instead.
 */
public final class Gate {
    public final Object lock = new Object();
    public long remaining;
    public boolean released;
    public Throwable failure;

    public Gate(long remaining) {
        this.remaining = remaining;
    }

    /**
     * Releases the gate and wakes those waiting on its lock.
     */
    public void open() {
        synchronized (lock) {
            released = true;
            lock.notifyAll();
        }
    }
}
