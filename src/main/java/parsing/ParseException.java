/*
 * Signals data that could not be parsed, as an IOException with a message and cause.
 */
package parsing;

import java.io.IOException;

/**
 * Data that could not be parsed.
 */
public class ParseException extends IOException {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Returns a new instance on each call, the same as the constructor.
     */
    public static ParseException create(String message, Throwable cause) {
        return new ParseException(message, cause);
    }
}
