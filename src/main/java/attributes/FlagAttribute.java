package attributes;

/**
 * A device attribute reported for the Amazon store, under its key.
 */
public final class FlagAttribute {
    public static final FlagAttribute INSTANCE = new FlagAttribute();

    public final String key = "flag";

    private FlagAttribute() {
    }
}
