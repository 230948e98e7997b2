package collection;

/** A map kept small in memory. */
public final class SmallMap extends android.util.ArrayMap<Object, Object> {
}
