package app.purchases;

/** Why purchases are handed to billing. */
public enum PurchaseType {
    PURCHASE
}
