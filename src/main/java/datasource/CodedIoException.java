package datasource;

import java.io.IOException;

/**
 * A read that failed for the given reason; 2008 is a file that was not found.
 */
public class CodedIoException extends IOException {
    public final int reason;

    public CodedIoException(int reason) {
        this.reason = reason;
    }
}
