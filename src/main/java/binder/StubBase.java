package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder service of one interface. Calls of the interface's own codes, with its token, go to
 * handleTransaction; the int is not used.
 */
public abstract class StubBase extends Binder implements IInterface {
    public StubBase(String descriptor, int flags) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(code, data, reply);
    }

    /** Answers one call; false when the code is unknown. */
    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException;
}
