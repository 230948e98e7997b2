package app.serialization;

/**
 * Serializes a sealed class through its subclasses, each known by its serial name.
 */
public final class SealedSerializer {
    public final String[] subclassNames;

    public SealedSerializer(String[] subclassNames) {
        this.subclassNames = subclassNames;
    }
}
