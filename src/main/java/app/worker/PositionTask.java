package app.worker;

import events.ViewHost;

/**
 * Hands the position to seek to, in microseconds, to the view host's listener.
 */
public final class PositionTask implements Runnable {
    public final ViewHost viewHost;
    public final long positionUs;

    public PositionTask(ViewHost viewHost, long positionUs) {
        this.viewHost = viewHost;
        this.positionUs = positionUs;
    }

    @Override
    public void run() {
        viewHost.listener.accept(positionUs);
    }
}
