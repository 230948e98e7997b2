package app.tracing;

import android.os.Trace;

import app.util.TextUtil;

public abstract class TraceUtils implements AutoCloseable {

    /**
     * Cuts names of 124 or more characters down to their first 124 characters followed by "...".
     */
    public static String abbreviate(String name) {
        // Names of exactly 124 characters still get the suffix, so every abbreviated result is 127
        // characters long.
        if (name.length() >= 124) {
            return name.substring(0, 124) + "...";
        }
        return name;
    }

    /**
     * Begins a trace section named after the abbreviated {@code name}.
     */
    public static void beginTraceSection(String name) {
        Trace.beginSection(TextUtil.normalize(abbreviate(name)));
    }
}
