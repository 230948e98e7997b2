// Stand-in for Play Billing's binder proxy of the IBillingOverrideService.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

public class e implements g {
    private final IBinder remote;

    public e(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
