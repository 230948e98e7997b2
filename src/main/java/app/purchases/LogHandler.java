package app.purchases;

/**
 * Receives the log lines: tag and message for each level, and for errors the message with an
 * optional Throwable.
 */
public interface LogHandler {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String msg, Throwable t);
}
