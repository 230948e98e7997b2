// Stand-in for OpenVPN's disconnect screen: binds the VPN service while shown and keeps it in b.
package de.blinkt.openvpn;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;

import app.vpn.core.VpnService2;
import app.vpn.ui.DisconnectServiceConnection;

public class DisconnectVPNActivity extends Activity {
    /** The bound VPN service, null while none is bound. */
    public static Service b;
    private final ServiceConnection a = new DisconnectServiceConnection();

    @Override
    protected void onResume() {
        super.onResume();
        bindService(new Intent(this, VpnService2.class), a, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindService(a);
    }
}
