// Stands in for Kotlin's CollectionsKt.listOf(element) under its short name.
package a5;

import java.util.List;

public final class b_2 {
    public static List h0(String value) {
        return kotlin.collections.CollectionsKt.listOf(value);
    }
}
