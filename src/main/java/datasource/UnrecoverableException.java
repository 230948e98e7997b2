package datasource;

import java.io.IOException;

/**
 * A load failure that retrying will not fix.
 */
public final class UnrecoverableException extends IOException {
    public UnrecoverableException(String message) {
        super(message);
    }
}
