package app.media;

/**
 * A period of the timeline, filled in place when the current period is looked up.
 */
public final class TimelinePeriod {
    public Object uid;
}
