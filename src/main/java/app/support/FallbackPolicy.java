package app.support;

/**
 * Whether a failed offerings fetch falls back to the cached offerings.
 */
public enum FallbackPolicy {
    SHOULD_FALLBACK_TO_CACHED_OFFERINGS,
    SHOULD_NOT_FALLBACK
}
