package data;

/** How bytes are written as text. */
public enum Encoding {
    LOWER_HEX("0123456789abcdef");

    public final String digits;

    Encoding(String digits) {
        this.digits = digits;
    }
}
