/*
 * Handles a button click on a dialog owned by LaunchVPN, and every mode ends by finishing that
 * activity. Mode 0 first reports that the password prompt was cancelled.
 */
package app.vpn.ui;

import app.vpn.core.VpnLevel;
import app.vpn.core.VpnLogger;

import android.content.DialogInterface;

import de.blinkt.openvpn.LaunchVPN;

import world.awei.icevpn.R;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final LaunchVPN vpn;
    public final int mode;

    public CancelClickListener(LaunchVPN launchVPN, int mode) {
        this.mode = mode;
        this.vpn = launchVPN;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                // The state update comes before finish and uses an empty detail string with the
                // not-connected level. Any other mode value closes the activity without updating
                // the state.
                VpnLogger.updateState("USER_VPN_PASSWORD_CANCELLED", "", R.string.password_cancelled, VpnLevel.LEVEL_NOTCONNECTED);
                this.vpn.finish();
                return;
            }
            default: {
                this.vpn.finish();
            }
        }
    }
}
