package app.worker;

import events.ViewHost;

/**
 * Shows a player's output; viewHost takes its events, seekPending marks a seek on its way.
 */
public final class Presenter {
    public final ViewHost viewHost;
    public boolean seekPending;

    public Presenter(ViewHost viewHost) {
        this.viewHost = viewHost;
    }
}
