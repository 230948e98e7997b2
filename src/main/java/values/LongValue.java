package values;

/**
 * A number reported as an attribute value.
 */
public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
