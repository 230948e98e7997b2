/*
 * Ties one player session to the PlayerHost that runs it.
 */
package app.worker;

public final class PlayerSession {
    public final PlayerHost host;

    public PlayerSession(PlayerHost host) {
        this.host = host;
    }
}
