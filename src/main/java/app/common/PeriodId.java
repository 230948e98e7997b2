package app.common;

/**
 * Names one media period of the playback queue by the uid of its period in the timeline.
 */
public final class PeriodId {
    public final Object uid;

    public PeriodId(Object uid) {
        this.uid = uid;
    }
}
