package app.purchases;

import callbacks.PendingPurchase;
import data.PurchaseRecord;
import functions.ResultCallback;
import util.ProcessingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Hands the store's purchases to billing and answers the purchases waiting for it. */
public class PurchaseProcessor {
    /** The products known to the app, by id. */
    public static final class Products {
        public final Map<String, Object> productIds;

        public Products(Map<String, Object> productIds) {
            this.productIds = productIds;
        }
    }

    /**
     * Stand-in for the billing back end: there is no account here, so every purchase is answered
     * unpaid, through onError.
     */
    public static class Billing {
        public void purchase(List<PurchaseRecord> purchases, String appUserId, boolean anonymous, PurchaseType type,
                             boolean allProductsKnown, ResultCallback onSuccess, ResultCallback onError) {
            onError.invoke(new PurchasesError(ErrorCode.STORE_PROBLEM_ERROR, "No billing account: unpaid."));
        }
    }

    public final AtomicReference<Products> productCache = new AtomicReference<>(new Products(new HashMap<>()));
    public final Billing billing;
    public final String appUserId;
    public final boolean anonymous;
    public final List<PendingPurchase> activePurchases = new ArrayList<>();
    public ProcessingState state;

    public PurchaseProcessor(Billing billing, String appUserId, boolean anonymous) {
        this.billing = billing;
        this.appUserId = appUserId;
        this.anonymous = anonymous;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setState(ProcessingState state) {
        this.state = state;
    }

    public void reset() {
        state = ProcessingState.NONE;
    }

    /** A copy, so purchases can be failed while it is iterated. */
    public synchronized List<PendingPurchase> getActivePurchases() {
        return new ArrayList<>(activePurchases);
    }

    public synchronized void failPurchase(PendingPurchase purchase, PurchasesError error) {
        activePurchases.remove(purchase);
        purchase.onError.invoke(error);
    }
}
