package collections;

import base.Pair2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapUtils {

    /** A map of one pair. */
    public static Map mapOf(Pair2 pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }

    /** A map of the pairs in their order; a later pair replaces an earlier one's key. */
    public static Map mapOf(Pair2[] pairs) {
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.length));
        putAllPairs(map, Arrays.asList(pairs));
        return map;
    }

    public static Map toMap(Pair2[] pairs) {
        return mapOf(pairs);
    }

    /** A hash map capacity that holds expectedSize entries without growing. */
    public static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    /** The key's value; throws when the map has no such key. */
    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static void putAllPairs(Map map, List<Pair2> pairs) {
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    /** A map of the pairs that keeps their order. */
    public static LinkedHashMap toLinkedMap(List<Pair2> pairs) {
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.size()));
        putAllPairs(map, pairs);
        return map;
    }

    public static List<Pair2> asList(Pair2[] pairs) {
        return Arrays.asList(pairs);
    }
}
