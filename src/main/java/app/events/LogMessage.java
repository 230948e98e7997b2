package app.events;

import app.logging.LogIntent;

/**
 * A log line about the billing connection ending after its callback had already been told. Kind
 * 17 is a connection that came up, 18 one that failed, 19 one that threw.
 */
public final class LogMessage {
    public final LogIntent intent;
    public final int kind;

    public LogMessage(LogIntent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    public String message() {
        String text;
        switch (kind) {
            case 17:
                text = "Billing connection finished after its callback had already completed.";
                break;
            case 18:
                text = "Billing connection failed after its callback had already completed.";
                break;
            default:
                text = "Billing connection threw after its callback had already completed.";
                break;
        }
        return String.join("", intent.prefixes()) + " " + text;
    }
}
