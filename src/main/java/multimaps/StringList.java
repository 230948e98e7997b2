package multimaps;

public final class StringList {

    /** An empty value list with room for capacity values. */
    public static ValueBuilder withCapacity(int capacity) {
        return new ValueBuilder(capacity);
    }
}
