package app.player;

import android.content.Context;

import app.media.AudioSessionHolder;

/**
 * The audio side of a player: its context, session and the player it plays through.
 */
public final class AudioPlayer {
    public final Context context;
    public final AudioSessionHolder audioSessionHolder;
    public final PlayerCore player;

    public AudioPlayer(Context context, AudioSessionHolder audioSessionHolder, PlayerCore player) {
        this.context = context;
        this.audioSessionHolder = audioSessionHolder;
        this.player = player;
    }
}
