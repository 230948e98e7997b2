package playback;

import common.MediaPlayerState;

/**
 * A playback session; its state's source is the registry of the streams it plays from.
 */
public final class Session {
    public final MediaPlayerState state;

    public Session(MediaPlayerState state) {
        this.state = state;
    }
}
