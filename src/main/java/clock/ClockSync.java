package clock;

import android.os.SystemClock;

/**
 * The process's clock sync: once synced, syncedTime is the wall-clock time at elapsedRealtime 0.
 * LOCK lets one fetch run at a time; STATE_LOCK guards synced and syncedTime.
 */
public final class ClockSync {
    public static final Object LOCK = new Object();
    public static final Object STATE_LOCK = new Object();
    public static boolean synced;
    public static long syncedTime;

    private ClockSync() {
    }

    /** The offset of the wall clock from elapsedRealtime, in milliseconds. */
    public static long fetchTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
