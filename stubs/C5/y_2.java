// Stands in for Kotlin's MapsKt.mapOf(pair) under its short name.
package C5;

import B5.i_2;
import java.util.Map;

public final class y_2 {
    public static Map t0(i_2 pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair(pair.a(), pair.b()));
    }
}
