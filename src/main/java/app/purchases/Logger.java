package app.purchases;

/**
 * A log handler that also takes verbose lines.
 */
public interface Logger extends LogHandler {
    void verbose(String tag, String msg);
}
