// Stands in for Kotlin's empty map (MapsKt.emptyMap()) under its short name.
package C5;

import java.util.Map;

public final class t_2 {
    public static final Map a = kotlin.collections.MapsKt.emptyMap();
}
