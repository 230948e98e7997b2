package app.attributes;

/**
 * The first flag attribute of the device attributes, sent as "true".
 */
public final class PrimaryFlagAttribute {
    public static final PrimaryFlagAttribute INSTANCE = new PrimaryFlagAttribute();

    public final String key = "$primaryFlag";

    private PrimaryFlagAttribute() {
    }
}
