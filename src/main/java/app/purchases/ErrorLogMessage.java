package app.purchases;

import app.logging.LogIntent;

/**
 * A log line about an error, with the error's message.
 */
public final class ErrorLogMessage {
    public final LogIntent intent;
    public final Throwable error;
    public final int kind;

    public ErrorLogMessage(LogIntent intent, Throwable error, int kind) {
        this.intent = intent;
        this.error = error;
        this.kind = kind;
    }

    public String message() {
        return String.join("", intent.prefixes()) + " Billing connection failed: " + error.getMessage();
    }
}
