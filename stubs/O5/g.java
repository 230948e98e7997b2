// Stands in for Kotlin's null-check intrinsics (kotlin.jvm.internal.Intrinsics) under their short name.
package O5;

import kotlin.jvm.internal.Intrinsics;

public final class g {

    /** Throws when the parameter named name is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws when the value of the expression is null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
