package app.entries;

import app.purchases3.PurchaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the keys of a purchase holder's store.
 */
public final class EntryKeys {

    /** The store's keys as they are now, so the store may change while they are walked. */
    public static List<String> keysOf(PurchaseHolder.Store store) {
        return new ArrayList<>(store.byKey.keySet());
    }
}
