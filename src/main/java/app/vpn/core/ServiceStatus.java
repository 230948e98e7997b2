package app.vpn.core;

import android.os.IInterface;
import android.os.RemoteException;

/** The VPN service's status interface: takes the passwords cached for a profile. */
public interface ServiceStatus extends IInterface {
    String DESCRIPTOR = "de.blinkt.openvpn.core.IServiceStatus";

    /** Caches a password for the profile with this UUID: type 3 is the auth password, 2 the key password. */
    void setCachedPassword(String uuid, int type, String password) throws RemoteException;
}
