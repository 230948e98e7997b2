package messaging;

import android.os.Parcel;

import java.nio.ByteBuffer;

/**
 * Method calls and their replies as binary values: null, booleans, numbers, strings, byte arrays,
 * lists and maps, written with the platform's parcel layout. A null message has no bytes.
 */
public final class StandardCallCodec implements o5.l_2 {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    @Override
    public ByteBuffer a(Object message) {
        if (message == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeValue(message);
            return ByteBuffer.wrap(parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readValue(StandardCallCodec.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
