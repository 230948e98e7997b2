package app.launcher;

import app.functions.Callback;

import java.util.concurrent.CompletableFuture;

/**
 * Runs callbacks on results that come later.
 */
public final class Observers {
    private Observers() {
    }

    /** callback gets source's value once it completes normally. */
    public static void observe(CompletableFuture source, Callback callback) {
        source.thenAccept(callback::invoke);
    }
}
