package app.identity;

import app.functions.Function0;
import app.logging.LogIntent;
import app.runtime.FunctionBase;

import collections.CollectionUtils;

/**
 * Builds a log message, prefixed by the intent's prefixes and a space. Kind 1 is the cache-miss
 * message and kind 4 the log-out message; 17, 18 and 19 tell of a billing connection that came
 * up, failed or threw after its callback had already completed.
 */
public final class IdentityLogLambda extends FunctionBase implements Function0 {
    public final LogIntent intent;
    public final int kind;

    public IdentityLogLambda(LogIntent intent, int kind) {
        super(0);
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String text;
        switch (this.kind) {
            case 1:
                text = "No cached value found.";
                break;
            case 17:
                text = "Billing connection finished after its callback had already completed.";
                break;
            case 18:
                text = "Billing connection failed after its callback had already completed.";
                break;
            case 19:
                text = "Billing connection threw after its callback had already completed.";
                break;
            default:
                text = "Logged out: switched to a new anonymous user id.";
                break;
        }
        return CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62) + " " + text;
    }

    public Object message() {
        return invoke();
    }
}
