package app.mediacommon;

import app.media.AudioSessionHolder;

/**
 * Tells the holder's listener a new audio session id, on the holder's thread (kind 0).
 */
public final class SessionIdUpdate implements Runnable {
    public final AudioSessionHolder holder;
    public final int audioSessionId;
    public final int kind;

    public SessionIdUpdate(AudioSessionHolder holder, int audioSessionId, int kind) {
        this.holder = holder;
        this.audioSessionId = audioSessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.listener.accept(audioSessionId);
    }
}
