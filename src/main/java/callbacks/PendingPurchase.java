package callbacks;

import functions.ResultCallback;

/** A purchase waiting for the billing answer: onSuccess gets the result, onError the PurchasesError. */
public final class PendingPurchase {
    public final ResultCallback onSuccess;
    public final ResultCallback onError;

    public PendingPurchase(ResultCallback onSuccess, ResultCallback onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }
}
