package app.caching;

/**
 * Why cached offerings are fetched again.
 */
public enum CacheStatus {
    NOT_CHECKED,
    NOT_FOUND
}
