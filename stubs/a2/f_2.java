// Stands in for a multi-kind compiled lambda: kind 11 resumes a Block Store store with its failure; it
// is also the type of the audio routing watch's callback.
package a2;

import android.media.AudioDeviceInfo;

import app.tasks3.OnFailureListener;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class f_2 implements OnFailureListener {
    private final Object a;
    /** The device that audio is routed to, as the routing watch last told it. */
    public AudioDeviceInfo routedDevice;

    public f_2(int kind, Object continuation) {
        this.a = continuation;
    }

    @Override
    public void onFailure(Exception exc) {
        ((CancellableContinuationImpl) a).resumeWith(kotlin.ResultKt.createFailure(exc));
    }

    public void a(AudioDeviceInfo device) {
        routedDevice = device;
    }
}
