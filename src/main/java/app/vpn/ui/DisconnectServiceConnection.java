/*
 * Keeps DisconnectVPNActivity.b pointing at the bound VPN service while the binding lasts, and
 * sets it back to null when the service disconnects.
 */
package app.vpn.ui;

import app.vpn.core.VpnBinder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.DisconnectVPNActivity;

public final class DisconnectServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast holds only when the service hands back its VpnBinder object from this process.
        DisconnectVPNActivity.b = ((VpnBinder) iBinder).service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        DisconnectVPNActivity.b = null;
    }
}
