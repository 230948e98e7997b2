package app.activity;

/**
 * Holds work that DispatchRunnable task 13 runs once.
 */
public final class OnceRunnable {
    public Runnable pending;

    public OnceRunnable(Runnable pending) {
        this.pending = pending;
    }
}
