package time;

import java.util.concurrent.TimeUnit;

public final class Durations {

    /** A duration in nanoseconds, as whole milliseconds. */
    public static long toMillis(long duration) {
        return TimeUnit.NANOSECONDS.toMillis(duration);
    }
}
