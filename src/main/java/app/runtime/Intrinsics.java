package app.runtime;

/**
 * Null checks and equality, handed on to Kotlin's own intrinsics, whose equality overloads leave
 * areEqual(null, null) ambiguous.
 */
public final class Intrinsics {

    /** Throws when the parameter named name is null. */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
