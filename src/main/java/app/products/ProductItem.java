package app.products;

/**
 * Something bought by product id, with the details the store gives for it.
 */
public interface ProductItem {
    String getProductId();

    /** The store's details; those of a product that has no more than its id name only the id. */
    default Details details() {
        return this::getProductId;
    }

    interface Details {
        String id();
    }
}
