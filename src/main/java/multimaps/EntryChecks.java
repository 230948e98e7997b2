package multimaps;

public final class EntryChecks {

    /** Throws NullPointerException when the name or the value is null. */
    public static void checkEntry(String name, String value) {
        if (name == null || value == null) {
            throw new NullPointerException("null in entry: " + name + "=" + value);
        }
    }
}
