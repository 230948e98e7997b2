package app.rendering;

/**
 * Counts frames still to come; DispatchRunnable task 4 counts one down.
 */
public final class FrameCounter {
    public int pendingFrames;

    public FrameCounter(int pendingFrames) {
        this.pendingFrames = pendingFrames;
    }
}
