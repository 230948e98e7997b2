package app.identity;

import app.functions.Function0;
import app.logging.LogIntent;
import app.runtime.FunctionBase;

import collections.CollectionUtils;

/**
 * Builds an identity log message, prefixed by the intent's prefixes and a space. Kind 1 is the
 * cache-miss message and kind 4 the log-out message.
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
        return CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62)
                + (this.kind == 1 ? " No cached value found." : " Logged out: switched to a new anonymous user id.");
    }
}
