package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper. Callers pass 0 for the int, which selects nothing.
 */
public class BaseHandler extends Handler {
    public BaseHandler(Looper looper, int flags) {
        super(looper);
    }
}
