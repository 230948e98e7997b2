// Stands in for Play services' Block Store service, keeping the stored bytes in memory.
package blockstore;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the block store service: transaction 10 keeps the request's bytes in memory and
 * answers the callback with the number of bytes stored.
 */
public final class BlockstoreService {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.blockstore.internal.IBlockstoreService";

    public byte[] stored;

    public void transact(Parcel data, int code) {
        data.setDataPosition(0);
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        if (code != 10 || data.readInt() == 0) {
            return;
        }
        stored = data.createByteArray();
        Parcel reply = Parcel.obtain();
        try {
            reply.writeInt(stored.length);
            reply.setDataPosition(0);
            callback.transact(IBinder.FIRST_CALL_TRANSACTION, reply, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            reply.recycle();
        }
    }
}
