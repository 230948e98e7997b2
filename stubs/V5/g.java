// Stands in for Kotlin's StringsKt.isBlank under its short name.
package V5;

public final class g {
    public static boolean E0(String value) {
        return kotlin.text.StringsKt.isBlank(value);
    }
}
