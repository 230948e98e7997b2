package events;

import app.purchases4.PurchasesManager;

import java.util.Map;

/**
 * Sends log entries to the other side of a message channel.
 */
public final class LogSink {
    public final PurchasesManager channel;

    public LogSink(PurchasesManager channel) {
        this.channel = channel;
    }

    public void post(Map entry) {
        channel.send(entry, null);
    }
}
