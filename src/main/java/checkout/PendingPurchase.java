package checkout;

import app.purchases.PurchaseInfo;

/**
 * A purchase started in the checkout that the store has not reported yet. info.date is when it
 * started.
 */
public final class PendingPurchase {
    public final Product product;
    public final PurchaseInfo info;
    public final PurchaseState state;

    public PendingPurchase(Product product, PurchaseInfo info, PurchaseState state) {
        this.product = product;
        this.info = info;
        this.state = state;
    }
}
