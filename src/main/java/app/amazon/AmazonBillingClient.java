package app.amazon;

import android.content.Context;

import app.billing.BillingStateListener;

import com.amazon.device.iap.PurchasingListener;

/**
 * The Amazon store's billing client. DispatchRunnable task 6 registers it as the purchasing
 * listener once, then tells the state listener that billing is ready.
 */
public class AmazonBillingClient implements PurchasingListener {
    public final Context context;
    public final Object serviceProvider = new PurchasingServiceProvider();
    public boolean listenerRegistered;
    public BillingStateListener stateListener;

    public AmazonBillingClient(Context context, BillingStateListener stateListener) {
        this.context = context;
        this.stateListener = stateListener;
    }

    public boolean shouldRegister() {
        return !listenerRegistered;
    }

    /**
     * Nothing waits on the registration beyond the state listener.
     */
    public void onListenerRegistered() {
    }
}
