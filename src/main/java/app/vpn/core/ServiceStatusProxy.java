/*
 * Client side of setCachedPassword: packs the arguments into a parcel and sends them through
 * remote to VpnBinder, which reads them back in the same order.
 */
package app.vpn.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends ServiceStatus calls over the service's binder. */
public final class ServiceStatusProxy implements ServiceStatus {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void setCachedPassword(String uuid, int type, String password) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Writes must match VpnBinder.onTransact's reads: token, uuid, type, then password.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(uuid);
            data.writeInt(type);
            data.writeString(password);
            // Flag 0 makes the call block until the reply arrives; readException then rethrows any
            // exception the service wrote.
            remote.transact(VpnConstants.CODE, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
