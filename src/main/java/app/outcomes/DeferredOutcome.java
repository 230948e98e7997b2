package app.outcomes;

import java.util.concurrent.CompletableFuture;

/**
 * The outcome is not known yet: source completes with it.
 */
public final class DeferredOutcome implements Outcome {
    public final CompletableFuture<Outcome> source;

    public DeferredOutcome(CompletableFuture<Outcome> source) {
        this.source = source;
    }

    @Override
    public String name() {
        return "DEFERRED";
    }
}
