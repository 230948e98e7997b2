// Stands in for kotlinx.coroutines.CancellableContinuationImpl under its short name (mode first).
package X5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class j_2 extends CancellableContinuationImpl {
    public j_2(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public void r() {
        initCancellability();
    }

    /** The result, or G5.a_2.COROUTINE_SUSPENDED while it is not there yet. */
    public Object q() {
        Object result = getResult();
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? G5.a_2.COROUTINE_SUSPENDED : result;
    }
}
