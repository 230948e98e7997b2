/*
 * Finishes the launching activity when a dialog is cancelled. The mode decides how target is cast,
 * and mode 0 finishes it as a LaunchVPN.
 */
package app.vpn.ui;

import android.content.DialogInterface;

import de.blinkt.openvpn.LaunchVPN;

import dialog.DialogHost;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    /**
     * Mode 0 needs a LaunchVPN target and any other mode needs a DialogHost, or onCancel throws
     * ClassCastException.
     */
    public CancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                ((LaunchVPN)this.target).finish();
                return;
            }
            default: {
                ((DialogHost)this.target).getClass();
            }
        }
    }
}
