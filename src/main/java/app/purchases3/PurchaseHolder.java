/*
 * Keeps stored entries in a map keyed by each entry's key, in insertion order.
 */
package app.purchases3;

import app.purchases.StoredEntry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the stored entries by key.
 */
public final class PurchaseHolder {
    public final Store entries = new Store();

    public static final class Store {
        public final Map<String, StoredEntry> byKey = new LinkedHashMap<>();

        public void put(StoredEntry entry) {
            // An entry with a key already present replaces the old one and keeps the old one's
            // position.
            byKey.put(entry.key, entry);
        }

        public StoredEntry find(String key) {
            // Returns null for a key never put.
            return byKey.get(key);
        }
    }
}
