/*
 * Drives the VPN launch screen's credential dialog, its click and dismiss listeners, a chip group
 * and two service connections under Robolectric. setUp starts VpnService2, routes binds to its
 * binder, and launches LaunchVPN so it shows the dialog. It then fills in the name and password,
 * so each test starts from an open, filled dialog. Tests press buttons or call listeners directly,
 * then inspect the service's password cache, VpnLogger's static fields and whether the activity is
 * finishing.
 */
package app.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import app.vpn.core.ServiceStatus;
import app.vpn.core.VpnLevel;
import app.vpn.core.VpnLogger;
import app.vpn.core.VpnService2;

import com.google.android.material.chip.ChipGroup;

import de.blinkt.openvpn.DisconnectVPNActivity;
import de.blinkt.openvpn.LaunchVPN;

import h2.E;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import world.awei.icevpn.R;

@RunWith(RobolectricTestRunner.class)
public class VpnScreensTest {
    private VpnService2 service;
    private LaunchVPN launch;
    private AlertDialog dialog;

    @Before
    public void setUp() {
        service = Robolectric.setupService(VpnService2.class);
        // Mapping the component to the service's binder makes a bindService call from the activity
        // connect to this service instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), VpnService2.class), service.binder);
        launch = Robolectric.buildActivity(LaunchVPN.class).setup().get();
        // Launching the activity is enough to show the dialog, which is then read back as the
        // latest alert.
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("ann");
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
    }

    private void press(AlertDialog shown, int button) {
        shown.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, including the service bind and
        // its callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unsavedPasswordIsCachedInServiceThenLaunchGoesOn() {
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("ann", launch.a.w);
        assertNull(launch.a.v);
        // An unsaved password goes into the service cache under a key prefixed with "3:".
        assertEquals("secret", service.binder.cachedPasswords.get("3:" + launch.a.h()));
        assertTrue(launch.isFinishing());
        // The activity has unbound its connection by the time it finishes.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(launch.f));
    }

    @Test
    public void savedPasswordStaysInProfile() {
        ((CheckBox) dialog.findViewById(R.id.save_password)).setChecked(true);
        // With save checked, the password stays on the activity side and the service cache stays
        // empty.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("secret", launch.a.v);
        assertTrue(service.binder.cachedPasswords.isEmpty());
        assertTrue(launch.isFinishing());
        ActivityController<LaunchVPN> saved = Robolectric.buildActivity(LaunchVPN.class);
        // With a password already set before setup, the new activity opens no dialog, so the
        // latest dialog is still the first one.
        saved.get().a.v = "secret";
        saved.setup();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void keyPasswordIsCachedAsType2() {
        // A service in this process hands over its own ServiceStatus rather than a proxy.
        service.binder.attachInterface(service.binder, ServiceStatus.DESCRIPTOR);
        EditText key = new EditText(launch);
        key.setText("pem");
        // Type 0 with a key field caches that field's text under a "2:" prefix instead of "3:".
        new CredentialsClickListener(launch, 0, null, key).onClick(null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pem", service.binder.cachedPasswords.get("2:" + launch.a.h()));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void cancellingRecordsStateAndCloses() {
        // Cancelling records the cancelled state, its message resource and the not-connected level
        // in VpnLogger, then finishes the activity.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("USER_VPN_PASSWORD_CANCELLED", VpnLogger.state);
        assertEquals(R.string.password_cancelled, VpnLogger.resId);
        assertSame(VpnLevel.LEVEL_NOTCONNECTED, VpnLogger.level);
        assertTrue(launch.isFinishing());
        LaunchVPN other = Robolectric.buildActivity(LaunchVPN.class).setup().get();
        // Cancelling the dialog directly, and the dismiss listener of type 0, also finish the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        other = Robolectric.buildActivity(LaunchVPN.class).setup().get();
        new DismissListener(0, other).onDismiss(null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void showPasswordTogglesInputType() {
        CheckBox show = dialog.findViewById(R.id.show_password);
        EditText password = dialog.findViewById(R.id.password);
        show.setChecked(true);
        // Showing the password uses the text class with the visible-password variation (1 | 0x90 =
        // 145). Hiding it restores the text class with the password variation (1 | 0x80 = 129).
        assertEquals(145, password.getInputType());
        show.setChecked(false);
        assertEquals(129, password.getInputType());
    }

    @Test
    public void chipGroupKeepsSingleRequiredSelection() {
        ChipGroup group = new ChipGroup(launch);
        // With g and h set, checking a second box unchecks the first, and unchecking the only
        // checked box leaves it checked. k stays 2 throughout.
        group.g = true;
        group.h = true;
        CheckBox first = new CheckBox(launch);
        CheckBox second = new CheckBox(launch);
        first.setId(1);
        second.setId(2);
        group.addView(first);
        group.addView(second);
        first.setChecked(true);
        second.setChecked(true);
        assertFalse(first.isChecked());
        assertEquals(2, group.k);
        second.setChecked(false);
        assertTrue(second.isChecked());
        assertEquals(2, group.k);
    }

    @Test
    public void billingOverrideServiceConnectsAndDisconnects() {
        E client = new E();
        VpnServiceConnection connection = new VpnServiceConnection(client);
        Binder binder = new Binder();
        connection.onServiceConnected(null, binder);
        assertSame(binder, client.J.asBinder());
        assertEquals(2, client.I);
        connection.onServiceDisconnected(null);
        assertNull(client.J);
        assertEquals(0, client.I);
    }

    @Test
    public void disconnectScreenHoldsBoundServiceUntilDisconnected() {
        Robolectric.buildActivity(DisconnectVPNActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // After the screen binds, the static b holds the service instance, and the disconnect
        // callback sets it back to null.
        assertSame(service, DisconnectVPNActivity.b);
        new DisconnectServiceConnection().onServiceDisconnected(null);
        assertNull(DisconnectVPNActivity.b);
    }
}
