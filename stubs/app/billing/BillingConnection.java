// Stand-in for the connection to the store's billing service, which is not on this machine.
package app.billing;

import app.purchases.PurchasesStateCache;

/**
 * The store connection, with its view of the app: whether it is in the background. There is no
 * billing service to reach here: connect() returns without connecting, so nothing is ever bought
 * or paid for through it.
 */
public class BillingConnection {
    public final PurchasesStateCache appState;

    public BillingConnection(PurchasesStateCache appState) {
        this.appState = appState;
    }

    public void connect() {
    }
}
