// Stand-in for OpenVPN's LaunchVPN screen: keeps the profile, the transient passwords and the service connection that the app.vpn.ui listeners use.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;

import app.vpn.ui.VpnServiceConnection;

public class LaunchVPN extends Activity {
    /** The profile being launched. */
    public VpnProfile a = new VpnProfile();
    /** Transient auth password, not saved in the profile. */
    public String d;
    /** Transient key password. */
    public String e;
    /** Hands the cached passwords to the bound VPN service. */
    public final ServiceConnection f = new VpnServiceConnection(this);

    /** 70 with RESULT_OK goes on with the launch; the host has nothing more to show, so it closes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 70 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
