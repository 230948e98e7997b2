// Stand-in for Play Billing's proxy activity that shows the store's dialogs.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receives the external-offer result. */
    public ResultReceiver x;
}
