package app.vpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The VPN service; binding it gives its VpnBinder. */
public class VpnService2 extends Service {
    public final VpnBinder binder = new VpnBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
