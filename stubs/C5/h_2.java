// Stands in for Kotlin's ArraysKt.joinToString over bytes, with no separator, under its short name.
package C5;

import kotlin.jvm.functions.Function1;

public final class h_2 {
    public static String d0(byte[] values, Function1<? super Byte, ? extends CharSequence> transform) {
        return kotlin.collections.ArraysKt.joinToString(values, "", "", "", -1, "...", transform);
    }
}
