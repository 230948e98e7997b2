/*
 * Serves two unrelated bindings, chosen by which constructor is used. With a LaunchVPN (mode 0),
 * it connects to the VPN status service, passes it any passwords the activity holds, calls the
 * activity's onActivityResult and unbinds at once. With an E (mode 1), it stores the billing
 * override service interface on E and sets its fields. The mode and target never change after
 * construction, and each callback casts target according to mode.
 */
package app.vpn.ui;

import app.vpn.core.ServiceStatus;
import app.vpn.core.ServiceStatusProxy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.t_2;

import de.blinkt.openvpn.LaunchVPN;

import h2.E;

import java.util.Objects;

public final class VpnServiceConnection implements ServiceConnection {
    public final int mode;
    public final Object target;

    private final void ignoreComponent(ComponentName componentName) {
    }

    public VpnServiceConnection(E e) {
        this.mode = 1;
        // Only this constructor rejects a null argument; the LaunchVPN constructor stores its
        // argument without a check.
        Objects.requireNonNull(e);
        this.target = e;
    }

    public VpnServiceConnection(LaunchVPN launchVPN) {
        this.mode = 0;
        this.target = launchVPN;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        com.google.android.gms.internal.play_billing.g overrideService;
        ServiceStatus serviceStatus;
        switch (this.mode) {
            case 0:
                LaunchVPN launchVPN = (LaunchVPN) this.target;
                if (iBinder == null) {
                    serviceStatus = null;
                } else {
                    // queryLocalInterface returns the service object itself when it lives in this
                    // process. Otherwise the raw binder is wrapped in a ServiceStatusProxy with
                    // remote set to it.
                    IInterface iInterface = iBinder.queryLocalInterface("de.blinkt.openvpn.core.IServiceStatus");
                    if (iInterface != null && iInterface instanceof ServiceStatus) {
                        serviceStatus = (ServiceStatus) iInterface;
                    } else {
                        ServiceStatusProxy proxy = new ServiceStatusProxy();
                        serviceStatus = proxy;
                        proxy.remote = iBinder;
                    }
                }
                try {
                    if (launchVPN.d != null) {
                        // Each non-null password is cached under launchVPN.a.h(): d with type 3
                        // and e with type 2.
                        serviceStatus.setCachedPassword(launchVPN.a.h(), 3, launchVPN.d);
                    }
                    if (launchVPN.e != null) {
                        serviceStatus.setCachedPassword(launchVPN.a.h(), 2, launchVPN.e);
                    }
                    // Request code 70 with RESULT_OK reaches the activity only after both password
                    // calls succeed. A RemoteException skips this call.
                    launchVPN.onActivityResult(70, Activity.RESULT_OK, null);
                }
                catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
                // Unbinding runs whether or not a RemoteException occurred, so mode 0 never holds
                // the binding past this callback.
                launchVPN.unbindService(this);
                return;
            default:
                t_2.g("BillingClientTesting", "Billing Override Service connected.");
                E e = (E)this.target;
                int n2 = com.google.android.gms.internal.play_billing.f_2.b;
                if (iBinder == null) {
                    overrideService = null;
                } else {
                    // This is the same lookup as in mode 0. An in-process implementation is used
                    // directly; otherwise the binder is wrapped in e with the same descriptor
                    // string and 1.
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    if (iInterface instanceof com.google.android.gms.internal.play_billing.g) {
                        overrideService = (com.google.android.gms.internal.play_billing.g)iInterface;
                    } else {
                        overrideService = new com.google.android.gms.internal.play_billing.e(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 1);
                    }
                }
                e.J = overrideService;
                e.I = 2;
                e.S(26);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            // Mode 0 has nothing to reset here because it already unbinds itself inside
            // onServiceConnected.
            case 0: {
                break;
            }
            default: {
                t_2.h("BillingClientTesting", "Billing Override Service disconnected.");
                E e = (E)this.target;
                e.J = null;
                e.I = 0;
            }
        }
    }
}
