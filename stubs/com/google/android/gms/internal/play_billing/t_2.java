// Stand-in for Play Billing's internal helper: logging, and billing results read from intents.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public class t_2 {
    /** A billing result; a is its response code. */
    public static final class Result {
        public final int a;

        Result(int a) {
            this.a = a;
        }
    }

    /** The response code an activity returned; a missing one is an error (6). */
    public static Result e(Intent intent, String tag) {
        return new Result(intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void g(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }
}
