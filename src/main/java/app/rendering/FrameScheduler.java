package app.rendering;

/**
 * Hands a frame on to its delegate (DispatchRunnable task 3).
 */
public final class FrameScheduler {
    public final Delegate delegate;

    public FrameScheduler(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void dispatch();
    }
}
