package app.vpn.ui;

import app.vpn.core.VpnService2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import de.blinkt.openvpn.LaunchVPN;

public final class CredentialsClickListener implements DialogInterface.OnClickListener {
    public final LaunchVPN vpn;
    public final int dialogId;
    public final View view;
    public final EditText passwordField;

    public CredentialsClickListener(LaunchVPN vpn, int n, View view, EditText editText) {
        this.vpn = vpn;
        this.dialogId = n;
        this.view = view;
        this.passwordField = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Under this dialog id, the field value is stored on a.v only when the checkbox is ticked.
        // Otherwise a.v is cleared and the value is kept only in vpn.d.
        if (this.dialogId == 2131755520) {
            this.vpn.a.w = ((EditText)this.view.findViewById(2131296777)).getText().toString();
            String string = ((EditText)this.view.findViewById(2131296633)).getText().toString();
            if (((CheckBox)this.view.findViewById(2131296660)).isChecked()) {
                this.vpn.a.v = string;
            } else {
                this.vpn.a.v = null;
                this.vpn.d = string;
            }
        } else {
            this.vpn.e = this.passwordField.getText().toString();
        }
        // Runs for both dialogs; flag 1 is BIND_AUTO_CREATE, so the service is started if it is
        // not running.
        this.vpn.bindService(new Intent(this.vpn, VpnService2.class), this.vpn.f, 1);
    }
}
