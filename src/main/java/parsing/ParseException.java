package parsing;

import java.io.IOException;

/**
 * Media data or a protocol message that could not be parsed.
 */
public final class ParseException extends IOException {

    private ParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseException create(String message, Throwable cause) {
        return new ParseException(message, cause);
    }
}
