package app.analytics;

/**
 * A player event for analytics, stamped with the time it was sent.
 */
public final class AnalyticsEvent extends ListenerEvent {
    public long eventTime;

    public AnalyticsEvent(int kind) {
        super(kind);
    }
}
