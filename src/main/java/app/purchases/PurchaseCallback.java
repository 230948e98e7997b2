package app.purchases;

import callbacks.PendingPurchase;
import functions.ResultCallback;

/**
 * The billing answer for the processor's pending purchases: kind 1 hands the result to each one's
 * onSuccess, kind 0 fails each one with the error.
 */
public final class PurchaseCallback implements ResultCallback {
    public final PurchaseProcessor processor;
    public final int kind;

    public PurchaseCallback(PurchaseProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public void invoke(Object value) {
        synchronized (processor) {
            for (PendingPurchase purchase : processor.getActivePurchases()) {
                if (kind == 0) {
                    processor.failPurchase(purchase, (PurchasesError) value);
                } else {
                    processor.activePurchases.remove(purchase);
                    purchase.onSuccess.invoke(value);
                }
            }
        }
    }
}
