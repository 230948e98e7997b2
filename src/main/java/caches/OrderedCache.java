package caches;

import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in insertion order, or in access order when accessOrder is true.
 */
public class OrderedCache extends LinkedHashMap {

    public OrderedCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
