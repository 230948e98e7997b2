package collection;

import java.util.HashMap;

/** A map of the adapter's entries. */
public final class SmallMap extends HashMap<Object, Object> {
}
