// Stands in for Kotlin's IntrinsicsKt.intercepted under its short name.
package a;

import kotlin.coroutines.Continuation;

public final class a_2 {
    public static Continuation w(Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
