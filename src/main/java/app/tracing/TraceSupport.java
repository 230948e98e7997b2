package app.tracing;

import android.os.Trace;

public final class TraceSupport {
    // 1 when platform tracing was on as the class loaded, else 0.
    public static final int state = Trace.isEnabled() ? 1 : 0;
}
