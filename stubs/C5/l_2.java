// Stands in for Kotlin's ArraysKt.asList under its short name.
package C5;

import java.util.List;

public final class l_2 {
    public static List D0(Object[] values) {
        return kotlin.collections.ArraysKt.asList(values);
    }
}
