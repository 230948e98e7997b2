package checkout;

/**
 * Where a purchase in the checkout stands.
 */
public enum PurchaseState {
    PURCHASE_INITIATED
}
