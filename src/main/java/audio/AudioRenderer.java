package audio;

import events.ViewHost;

/** An audio renderer; renderer is where its events go. */
public final class AudioRenderer {
    public final ViewHost renderer;

    public AudioRenderer(ViewHost renderer) {
        this.renderer = renderer;
    }
}
