package app.handlers;

import app.channels.EventChannel;

/**
 * Answers a platform call on its channel.
 */
public final class ResultHandler {
    public final EventChannel channel;

    public ResultHandler(EventChannel channel) {
        this.channel = channel;
    }
}
