package attributes;

/**
 * A device attribute reported for the Amazon store, under its key.
 */
public final class ErrorParcelCreator {
    public static final ErrorParcelCreator INSTANCE = new ErrorParcelCreator();

    public final String key = "errorParcelCreator";

    private ErrorParcelCreator() {
    }
}
