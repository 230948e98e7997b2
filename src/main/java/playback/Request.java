package playback;

/**
 * A request for the stream registered under key.
 */
public final class Request {
    public final Object key;

    public Request(Object key) {
        this.key = key;
    }
}
