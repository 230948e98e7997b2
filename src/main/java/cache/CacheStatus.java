package cache;

/**
 * Whether a cached date is newer than the reference date, and whether the request that brought it
 * is still within CacheSettings.maxAge.
 */
public final class CacheStatus {
    public final boolean isNewer;
    public final boolean withinMaxAge;

    public CacheStatus(boolean isNewer, boolean withinMaxAge) {
        this.isNewer = isNewer;
        this.withinMaxAge = withinMaxAge;
    }
}
