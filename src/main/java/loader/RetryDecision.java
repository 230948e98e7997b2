package loader;

/**
 * The fallback chosen for a failed load, and how long the failing source stays excluded.
 */
public final class RetryDecision {
    public final long durationMs;
    public final int type;

    public RetryDecision(long durationMs, int type) {
        this.durationMs = durationMs;
        this.type = type;
    }
}
