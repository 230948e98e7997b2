package common;

/**
 * What a playback session plays from.
 */
public final class MediaPlayerState {
    public final Object source;

    public MediaPlayerState(Object source) {
        this.source = source;
    }
}
