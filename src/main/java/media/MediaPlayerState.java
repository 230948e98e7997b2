package media;

/**
 * A holder whose value is filled in later: the header map for kind 18.
 */
public final class MediaPlayerState {
    public final int kind;
    public Object value;

    public MediaPlayerState(int kind) {
        this.kind = kind;
    }
}
