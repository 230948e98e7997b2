/*
 * Produces cache-staleness log text only when message is called, from a log intent, a background
 * flag and a kind fixed at construction. Each branch first writes the intent's joined prefixes and
 * a space, then adds wording chosen by kind and the flag.
 */
package app.purchases;

import collections.CollectionUtils;
import functions.Supplier;
import app.runtime.FunctionBase;
import app.logging.LogIntent;

/**
 * Builds a log line on demand. kind picks the text, which is prefixed by the intent's prefixes
 * joined with no separator, then one space.
 */
public final class StaleCacheMessage extends FunctionBase implements Supplier<Object> {
    public final int kind;
    public final LogIntent intent;
    public final boolean inBackground;

    public StaleCacheMessage(LogIntent intent, boolean inBackground, int kind) {
        super(0);
        this.kind = kind;
        this.intent = intent;
        this.inBackground = inBackground;
    }

    @Override
    public final Object message() {
        // Kind 0 describes a stale CustomerInfo cache, kind 1 reports the staleness check itself,
        // and every other kind describes a stale Offerings cache.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62));
                sb.append(' ');
                // The flag only switches the wording between background and foreground.
                sb.append(this.inBackground ? "CustomerInfo cache is stale, updating from network in background." : "CustomerInfo cache is stale, updating from network in foreground.");
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62));
                sb2.append(' ');
                // The flag is boxed as the single format argument, and the builder already holding
                // the prefixes and space is handed to Dispatcher.appendFormat.
                return Dispatcher.appendFormat(new Object[]{Boolean.valueOf(this.inBackground)}, 1, "Checking if cache is stale AppInBackground %s", sb2);
            default:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(CollectionUtils.joinToString(this.intent.prefixes(), "", null, null, null, 62));
                sb3.append(' ');
                sb3.append(this.inBackground ? "Offerings cache is stale, updating from network in background" : "Offerings cache is stale, updating from network in foreground");
                return sb3.toString();
        }
    }
}
