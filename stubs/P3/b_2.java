// Stands in for the purchases library's staleness check: c_3 is the foreground lifetime in minutes.
package P3;

import java.util.Date;

public final class b_2 {
    public static final int c_3 = 5;

    /** True once the value is older than the lifetime for the app's state (durations from P3.a_2.i). */
    public static boolean a(Date lastUpdated, boolean isAppBackgrounded, E2.i_2 dateProvider, Object durations) {
        long lifetime = ((long[]) durations)[isAppBackgrounded ? 1 : 0];
        return dateProvider.a().getTime() - lastUpdated.getTime() >= lifetime;
    }
}
