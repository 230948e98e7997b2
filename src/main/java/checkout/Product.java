package checkout;

/**
 * The product that a checkout purchase is for.
 */
public final class Product {
    public final String productId;

    public Product(String productId) {
        this.productId = productId;
    }
}
