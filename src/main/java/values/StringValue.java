package values;

/**
 * A text reported as an attribute value.
 */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
