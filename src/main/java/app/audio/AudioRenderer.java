package app.audio;

/**
 * Renders audio; pendingReset asks for a reset once the sink has been idle too long.
 */
public class AudioRenderer {
    public boolean pendingReset;
}
