package app.player;

import app.analytics.AnalyticsCollector;

/**
 * Brings the collector's period queue up to date with the player's new queue.
 */
public final class QueueUpdateHandler {
    public final AnalyticsCollector collector;

    public QueueUpdateHandler(AnalyticsCollector collector) {
        this.collector = collector;
    }
}
