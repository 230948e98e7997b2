package app.logging;

import android.util.Log;

import app.purchases.LogHandler;

/**
 * Holds the handler that log lines go to, which writes them to android.util.Log. Callers read it
 * as currentHandler, handler or logger: all three start as the same handler, and currentHandler
 * may be replaced by another.
 */
public final class Logger2 implements LogHandler {
    public static LogHandler currentHandler = new Logger2();
    public static final LogHandler handler = currentHandler;
    public static final LogHandler logger = currentHandler;

    private static final String TAG = "[Purchases] - ERROR";

    private Logger2() {
    }

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
