package wrappers;

import android.os.Binder;

/**
 * Bytes handed over binder as a binder object.
 */
public final class BytesWrapper extends Binder {
    public final byte[] bytes;

    public BytesWrapper(byte[] bytes) {
        this.bytes = bytes;
    }
}
