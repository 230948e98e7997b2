package billing.model;

/**
 * A product as a store offers it.
 */
public interface StoreProduct {
}
