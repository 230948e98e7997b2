package app.functions;

/**
 * An action on a value and what it is bound to (CacheStatusCallback passes the value and its
 * CacheStatus).
 */
public interface Function1 {
    Object invoke(Object value, Object bound);
}
