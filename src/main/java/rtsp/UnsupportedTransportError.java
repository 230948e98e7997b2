package rtsp;

import errors.RtspError;

/**
 * The server refused a SETUP over a transport other than TCP (461), so the stream may be retried
 * over TCP.
 */
public final class UnsupportedTransportError extends RtspError {

    public UnsupportedTransportError(String reason) {
        super(reason);
    }
}
