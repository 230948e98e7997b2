package media;

/**
 * An RTSP session: its id.
 */
public final class SessionId {
    public final String id;

    public SessionId(String id) {
        this.id = id;
    }
}
