package requests;

import android.os.Parcel;

/** The bytes to keep in the block store. */
public final class Request {
    public final byte[] bytes;

    public Request(byte[] bytes) {
        this.bytes = bytes;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }
}
