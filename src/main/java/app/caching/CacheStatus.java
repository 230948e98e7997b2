package app.caching;

/**
 * The state of the cached offerings when they are asked for.
 */
public enum CacheStatus {
    NOT_CHECKED,
    NOT_FOUND,
    VALID
}
