package app.vpn.ui;

import app.vpn.core.VpnLevel;
import app.vpn.core.VpnLogger;

import android.content.DialogInterface;

import de.blinkt.openvpn.LaunchVPN;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final LaunchVPN vpn;
    public final int mode;

    public CancelClickListener(LaunchVPN launchVPN, int n) {
        this.mode = n;
        this.vpn = launchVPN;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Mode 0 records the cancelled password prompt as not connected before closing; other
        // modes only close.
        switch (this.mode) {
            case 0: {
                VpnLogger.updateState("USER_VPN_PASSWORD_CANCELLED", "", 2131755636, VpnLevel.LEVEL_NOTCONNECTED);
                this.vpn.finish();
                return;
            }
            default: {
                this.vpn.finish();
            }
        }
    }
}
