package app.billing;

import app.purchases.PurchasesStateCache;

/**
 * The store connection's view of the app: whether it is in the background.
 */
public final class BillingConnection {
    public final PurchasesStateCache appState;

    public BillingConnection(PurchasesStateCache appState) {
        this.appState = appState;
    }
}
