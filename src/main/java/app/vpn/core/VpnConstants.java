package app.vpn.core;

import android.os.IBinder;

public final class VpnConstants {
    /** Transaction code of ServiceStatus.setCachedPassword. */
    public static final int CODE = IBinder.FIRST_CALL_TRANSACTION;
}
