package cache;

import java.util.concurrent.TimeUnit;

/**
 * How long a request's answer counts as fresh: maxAge, counted in the TimeUnit whose ordinal is
 * unit.
 */
public final class CacheSettings {
    public static int unit = TimeUnit.NANOSECONDS.ordinal();
    public static long maxAge = TimeUnit.MINUTES.toNanos(5);

    private CacheSettings() {
    }
}
