package app.descriptors;

/**
 * The kind of an enum's descriptor.
 */
public final class EnumKind {
    public static final EnumKind INSTANCE = new EnumKind();

    private EnumKind() {
    }

    @Override
    public String toString() {
        return "ENUM";
    }
}
