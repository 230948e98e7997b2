// Stands in for Kotlin's StringsKt.startsWith under its short name.
package V5;

public final class o_2 {
    public static boolean w0(String value, String prefix) {
        return kotlin.text.StringsKt.startsWith(value, prefix, false);
    }
}
