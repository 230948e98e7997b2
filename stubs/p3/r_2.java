// Stands in for the first/last element helpers of a collections library, handing on to Kotlin's.
package p3;

import java.util.List;

public final class r_2 {
    public static Object k(Iterable values, Object defaultValue) {
        java.util.Iterator iterator = values.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    public static Object l(List values) {
        return kotlin.collections.CollectionsKt.last(values);
    }
}
