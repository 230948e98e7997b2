// Stands in for the Flutter engine's binary messenger: with no engine, a message sent on a channel goes to the handler registered for it.
package bridge;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import j.x_2;

/**
 * The messenger that the app's channels are registered on. With no Flutter engine behind it, it
 * is both ends at once: a message sent on a channel goes to the handler registered for that name,
 * and the handler's reply to the sender. A channel with no handler replies null.
 */
public class MessageBridge implements o5.f_2 {
    private final Map<String, x_2> handlers = new ConcurrentHashMap<>();

    /** The handler runs where the message is sent; the task queue is not needed for that. */
    @Override
    public void l(String channel, x_2 handler, E2.i_2 taskQueue) {
        f(channel, handler);
    }

    /** Registers the handler for the channel, or removes it with null. */
    @Override
    public void f(String channel, x_2 handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void k(String channel, ByteBuffer message, o5.c reply) {
        o5.c callback = reply != null ? reply : ignored -> { };
        x_2 handler = handlers.get(channel);
        if (handler != null) {
            handler.a(message, callback);
        } else {
            callback.a(null);
        }
    }
}
