// Stands in for the compiled lambda that resumes a Block Store retrieve with its failure.
package D3;

import app.tasks3.OnFailureListener;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class o_2 implements OnFailureListener {
    private final CancellableContinuationImpl a;

    public o_2(CancellableContinuationImpl continuation) {
        this.a = continuation;
    }

    @Override
    public void onFailure(Exception exc) {
        a.resumeWith(kotlin.ResultKt.createFailure(exc));
    }
}
