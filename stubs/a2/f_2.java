// Stands in for a multi-kind compiled lambda: kind 11 resumes a Block Store store with its failure; it
// is also the type of the audio routing watch's callback.
package a2;

import app.tasks3.OnFailureListener;

public final class f_2 implements OnFailureListener {
    private final Object a;

    public f_2(int kind, Object continuation) {
        this.a = continuation;
    }

    @Override
    public void onFailure(Exception exc) {
        ((X5.j_2) a).resumeWith(kotlin.ResultKt.createFailure(exc));
    }
}
