package app.media;

/**
 * A receiver registered with a context; enabled while it should act.
 */
public final class ReceiverRegistration {
    public final Object context;
    public final Object receiver;
    public boolean enabled;

    public ReceiverRegistration(Object context, Object receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
