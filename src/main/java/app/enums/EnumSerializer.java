package app.enums;

import app.descriptors.Descriptor;

/**
 * Serializes the constants of one enum. descriptor is the one given for it, or null when it is
 * built from the constants.
 */
public final class EnumSerializer {
    public final Object values;
    public final Descriptor descriptor;

    public EnumSerializer(Enum[] values, Descriptor descriptor) {
        this.values = values;
        this.descriptor = descriptor;
    }
}
