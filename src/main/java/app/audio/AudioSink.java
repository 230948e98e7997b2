package app.audio;

/**
 * The audio output; callbacks.owner is the renderer it reports to.
 */
public class AudioSink {
    public long idleDurationUs;
    public final Callbacks callbacks;

    public AudioSink(Object owner) {
        this.callbacks = new Callbacks(owner);
    }

    public static final class Callbacks {
        public final Object owner;

        public Callbacks(Object owner) {
            this.owner = owner;
        }
    }
}
