// Stand-in for Play Billing's IBillingOverrideService interface.
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface g extends IInterface {
}
