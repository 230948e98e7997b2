package app.channels;

import app.functions.Callback;

import java.util.Map;

/**
 * Sends result maps to the platform side, through sink.
 */
public final class EventChannel {
    public final Callback sink;

    public EventChannel(Callback sink) {
        this.sink = sink;
    }

    public void send(Map result) {
        this.sink.invoke(result);
    }
}
