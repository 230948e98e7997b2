package app.startup;

/**
 * Starts Flutter; DispatchRunnable task 20 has the loader's engine prefetch its fonts.
 */
public final class StartupTask {
    public final Object loaderState;

    public StartupTask(Object loaderState) {
        this.loaderState = loaderState;
    }
}
