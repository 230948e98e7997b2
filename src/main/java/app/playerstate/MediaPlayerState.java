/*
 * A player state that can be told to bring itself up to date.
 */
package app.playerstate;

public interface MediaPlayerState {
    void refresh();
}
