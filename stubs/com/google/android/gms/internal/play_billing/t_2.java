// Stand-in for Play Billing's logging helper.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class t_2 {
    public static void g(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }
}
