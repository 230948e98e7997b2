package app.attributes;

/**
 * The second flag attribute of the device attributes, sent as "true".
 */
public final class SecondaryFlagAttribute {
    public static final SecondaryFlagAttribute INSTANCE = new SecondaryFlagAttribute();

    public final String key = "$secondaryFlag";

    private SecondaryFlagAttribute() {
    }
}
