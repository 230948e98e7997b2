package app.attributes;

/**
 * The device attribute that carries the application's value (its Android id).
 */
public final class ApplicationAttribute {
    public static final ApplicationAttribute INSTANCE = new ApplicationAttribute();

    public final String key = "$androidId";

    private ApplicationAttribute() {
    }
}
