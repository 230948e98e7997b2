package app.logging;

/**
 * Maps a LogIntent ordinal to the case its callers switch on: case n is the n-th constant. The
 * callers write cases 1, 5, 8 and 9 at DEBUG, 4 and 7 at INFO, 3, 10, 11 and 13 at WARN, and 2, 6,
 * 12 and 14 as errors, whatever the configured level.
 */
public final class LogIntentMappings {
    public static final int[] switchMap;

    static {
        int[] map = new int[LogIntent.values().length];
        for (LogIntent intent : LogIntent.values()) {
            map[intent.ordinal()] = intent.ordinal() + 1;
        }
        switchMap = map;
    }

    private LogIntentMappings() {
    }
}
