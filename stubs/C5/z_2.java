// Stands in for Kotlin's SetsKt.setOf(vararg) under its short name.
package C5;

import java.util.Set;

public final class z_2 {
    public static Set g0(Object[] values) {
        return kotlin.collections.SetsKt.setOf(values);
    }
}
