package rtsp;

import java.io.OutputStream;

/**
 * Writes a channel's messages to the server.
 */
public final class Writer {
    public final RtspChannel channel;
    public final OutputStream output;

    public Writer(RtspChannel channel, OutputStream output) {
        this.channel = channel;
        this.output = output;
    }
}
