// Stands in for Play services' Block Store callback binder: completes the task with the stored byte count.
package blockstore;

import android.os.Binder;
import android.os.Parcel;

import app.tasks3.TaskCompletionSource;

/** The block store's answer: completes the task with the number of bytes stored. */
public final class BlockstoreCallbacks extends Binder {
    public final TaskCompletionSource source;
    public final int kind;

    public BlockstoreCallbacks(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.setResult(data.readInt());
        return true;
    }
}
