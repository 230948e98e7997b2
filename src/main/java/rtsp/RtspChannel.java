package rtsp;

import app.worker.ActionTask;

import collections.Frame;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import results.RtspResult;

import support.LineJoiner;

/**
 * The connection to an RTSP server: each message sent is written to the output on the write
 * executor, in order; what the server sends goes to listener.
 */
public final class RtspChannel {
    public final RtspResult listener;
    public final Writer writer;
    public volatile boolean closed;
    private final Executor writes;

    public RtspChannel(RtspResult listener, OutputStream output, Executor writes) {
        this.listener = listener;
        this.writer = new Writer(this, output);
        this.writes = writes;
    }

    /** The lines end with the RTSP separator; an empty body line closes the message. */
    public void send(Frame message) {
        byte[] bytes = new LineJoiner(RtspUtils.lineSeparator, 5).join(message).getBytes(StandardCharsets.UTF_8);
        writes.execute(new ActionTask(writer, bytes, message));
    }
}
