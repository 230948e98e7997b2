package app.logging;

import app.purchases.LogLevel;

/**
 * The configured log level. Messages below it are not built or written; errors always are.
 */
public final class LogConfig {
    public static LogLevel level = LogLevel.INFO;

    private LogConfig() {
    }
}
