package app.descriptors;

/**
 * The kind of a sealed class's descriptor.
 */
public final class SealedKind {
    public static final SealedKind INSTANCE = new SealedKind();

    private SealedKind() {
    }

    @Override
    public String toString() {
        return "SEALED";
    }
}
