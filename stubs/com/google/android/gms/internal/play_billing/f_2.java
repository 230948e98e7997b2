// Stand-in for Play Billing's IBillingOverrideService stub class (only its static is read).
package com.google.android.gms.internal.play_billing;

public class f_2 {
    public static int b;
}
