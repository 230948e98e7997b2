package attributes;

/**
 * A device attribute reported for the Amazon store, under its key.
 */
public final class AdIdAttribute {
    public static final AdIdAttribute INSTANCE = new AdIdAttribute();

    public final String key = "advertisingId";

    private AdIdAttribute() {
    }
}
