package platform;

/**
 * An audio output; delegate is where its stream events go.
 */
public final class Platform {
    public final Object delegate;

    public Platform(Object delegate) {
        this.delegate = delegate;
    }
}
