package errors;

import java.io.IOException;

/**
 * An RTSP request that failed: the method and status it got, or what could not be parsed.
 */
public class RtspError extends IOException {

    public RtspError(String reason) {
        super(reason);
    }

    public RtspError(Exception cause) {
        super(cause);
    }
}
