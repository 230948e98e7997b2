package app.support;

/**
 * Where a backend response came from.
 */
public enum DataSource {
    MAIN,
    FALLBACK
}
