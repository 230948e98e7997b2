/*
 * Collects what the user typed into a credentials dialog or a single password dialog and stores it
 * on the LaunchVPN, then binds VpnService2. The d and e values set here are the ones
 * VpnServiceConnection reads in mode 0 after connecting.
 */
package app.vpn.ui;

import app.vpn.core.VpnService2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import de.blinkt.openvpn.LaunchVPN;

import world.awei.icevpn.R;

public final class CredentialsClickListener implements DialogInterface.OnClickListener {
    public final LaunchVPN vpn;
    public final int dialogId;
    public final View view;
    public final EditText passwordField;

    public CredentialsClickListener(LaunchVPN vpn, int dialogId, View view, EditText editText) {
        this.vpn = vpn;
        this.dialogId = dialogId;
        this.view = view;
        this.passwordField = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // For the credentials title, view holds the username, password and save-password fields.
        // Any other dialog id uses only passwordField, whose text goes to e.
        if (this.dialogId == R.string.credentials_title) {
            this.vpn.a.w = ((EditText)this.view.findViewById(R.id.username)).getText().toString();
            String password = ((EditText)this.view.findViewById(R.id.password)).getText().toString();
            // With save checked, the password is kept in a.v. Otherwise a.v is set to null and the
            // password is held only in d.
            if (((CheckBox)this.view.findViewById(R.id.save_password)).isChecked()) {
                this.vpn.a.v = password;
            } else {
                this.vpn.a.v = null;
                this.vpn.d = password;
            }
        } else {
            this.vpn.e = this.passwordField.getText().toString();
        }
        // Runs for both dialogs; the service is started if it is not running.
        this.vpn.bindService(new Intent(this.vpn, VpnService2.class), this.vpn.f, Context.BIND_AUTO_CREATE);
    }
}
