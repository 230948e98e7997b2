package text;

public final class Strings {
    /** The media type of plain text. */
    public static final String TEXT = "text/plain";
}
