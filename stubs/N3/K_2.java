// Stands in for the purchases library's current log handler (a_5), logging to android.util.Log.
package N3;

import android.util.Log;

public final class K_2 {
    public static D3.b0_2 a_5 = new D3.b0_2() {
        public void n(String tag, String msg) { Log.d(tag, msg); }

        public void j(String tag, String msg) { Log.i(tag, msg); }

        public void g(String tag, String msg) { Log.w(tag, msg); }

        public void h(String msg, Throwable throwable) { Log.e("[Purchases] - ERROR", msg, throwable); }
    };
}
