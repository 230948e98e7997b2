package app.purchases;

/**
 * An entry kept in a purchase holder's store under its key.
 */
public final class StoredEntry {
    public final String key;

    public StoredEntry(String key) {
        this.key = key;
    }
}
