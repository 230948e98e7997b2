package base;

import kotlin.ResultKt;

public final class Results {

    /** Rethrows the failure that result holds; a plain value passes. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
