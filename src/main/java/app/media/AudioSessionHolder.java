package app.media;

import java.util.function.IntConsumer;

/**
 * The audio session id of a player; the listener hears each new id on the handler's thread.
 */
public final class AudioSessionHolder {
    public int audioSessionId;
    public final Object handlerWrapper;
    public final IntConsumer listener;

    public AudioSessionHolder(Object handlerWrapper, IntConsumer listener) {
        this.handlerWrapper = handlerWrapper;
        this.listener = listener;
    }
}
