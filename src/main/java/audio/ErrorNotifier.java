package audio;

import events.ViewHost;

/** Hands an audio event to the listener of a ViewHost; kind 8 is an audio sink error. */
public final class ErrorNotifier implements Runnable {
    public final ViewHost host;
    public final Exception error;
    public final int kind;

    public ErrorNotifier(ViewHost host, Exception error, int kind) {
        this.host = host;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.listener.accept(error);
    }
}
