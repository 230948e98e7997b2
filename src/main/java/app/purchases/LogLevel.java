package app.purchases;

/**
 * Log levels, least severe first: a message is written when its level compares at or above
 * LogConfig.level.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
