/*
 * Logs an error and its throwable's stack trace to logcat under a tag.
 */
package logging;

import android.util.Log;

public final class LogUtil {
    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
