package app.enums;

/**
 * The descriptor of an enum: one element per constant, named after it.
 */
public final class EnumDescriptor extends GeneratedDescriptor {
    public EnumDescriptor(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }
}
