package results;

import app.logging.LogIntent;

/**
 * A log line about a device setting that could not be read; kind 15 is the ad-tracking setting.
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

    public Object text() {
        return String.join("", intent.prefixes()) + " Error reading ad tracking setting: " + error.getMessage();
    }
}
