// Stand-in for OpenVPN's LaunchVPN screen: asks for the credentials, keeps the profile, the transient passwords and the service connection that the app.vpn.ui listeners use.
package de.blinkt.openvpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.vpn.ui.CancelClickListener;
import app.vpn.ui.CancelListener;
import app.vpn.ui.CheckChangeHandler;
import app.vpn.ui.CredentialsClickListener;
import app.vpn.ui.VpnServiceConnection;

import world.awei.icevpn.R;

public class LaunchVPN extends Activity {
    /** The profile being launched. */
    public VpnProfile a = new VpnProfile();
    /** Transient auth password, not saved in the profile. */
    public String d;
    /** Transient key password. */
    public String e;
    /** Hands the cached passwords to the bound VPN service. */
    public final ServiceConnection f = new VpnServiceConnection(this);

    /** With no saved or entered password, asks for the username and password first. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (a.v == null && d == null) {
            View view = getLayoutInflater().inflate(R.layout.vpn_credentials, null);
            EditText password = view.findViewById(R.id.password);
            ((CheckBox) view.findViewById(R.id.show_password)).setOnCheckedChangeListener(new CheckChangeHandler(view, 0));
            new AlertDialog.Builder(this)
                    .setTitle(R.string.credentials_title)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, new CredentialsClickListener(this, R.string.credentials_title, view, password))
                    .setNegativeButton(android.R.string.cancel, new CancelClickListener(this, 0))
                    .setOnCancelListener(new CancelListener(0, this))
                    .show();
        }
    }

    /** 70 with RESULT_OK goes on with the launch; the host has nothing more to show, so it closes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 70 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
