/*
 * Service end of the ServiceStatus binder: onTransact checks the call's code and token, unpacks
 * what ServiceStatusProxy wrote, and caches the password through setCachedPassword; callers in the
 * same process can call it directly, since asBinder returns this.
 */
package app.vpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/** The VPN service's binder: answers ServiceStatus calls and keeps the passwords they cache. */
public final class VpnBinder extends Binder implements ServiceStatus {
    public final VpnService2 service;
    /** Cached passwords by "type:uuid". */
    public final Map<String, String> cachedPasswords = new HashMap<>();

    public VpnBinder(VpnService2 service) {
        this.service = service;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void setCachedPassword(String uuid, int type, String password) {
        // The key joins type and uuid, so type 1 with uuid "abc" gives "1:abc"; the same pair
        // again replaces the earlier password.
        cachedPasswords.put(type + ":" + uuid, password);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != VpnConstants.CODE) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        setCachedPassword(data.readString(), data.readInt(), data.readString());
        reply.writeNoException();
        return true;
    }
}
