package media;

/**
 * An RTSP session: its id and how long the server keeps it without a request.
 */
public final class SessionId {
    public final String id;
    public final long timeoutMs;

    public SessionId(String id, long timeoutMs) {
        this.id = id;
        this.timeoutMs = timeoutMs;
    }
}
