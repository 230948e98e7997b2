// Stands in for the media library's Log.w helpers, handing on to android.util.Log.
package e0;

import android.util.Log;

public final class a_2 {
    public static void t(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void u(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
