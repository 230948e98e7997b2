package results;

import app.logging.LogIntent;

/**
 * A log line about an error: kind 15 a device setting that could not be read (the ad-tracking
 * setting), kind 0 a billing connection that failed.
 */
public final class LogMessage {
    public final LogIntent intent;
    public final int kind;
    public final Throwable error;

    public LogMessage(LogIntent intent, int kind, Throwable error) {
        this.intent = intent;
        this.kind = kind;
        this.error = error;
    }

    public LogMessage(LogIntent intent, Throwable error, int kind) {
        this(intent, kind, error);
    }

    public Object text() {
        String text = kind == 0 ? " Billing connection failed: " : " Error reading ad tracking setting: ";
        return String.join("", intent.prefixes()) + text + error.getMessage();
    }

    public Object message() {
        return text();
    }
}
