package app.rendering;

import android.view.Choreographer;

/**
 * Told each vsync it asks for; DispatchRunnable task 5 asks for the next one.
 */
public abstract class VsyncListener implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;

    public VsyncListener(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
