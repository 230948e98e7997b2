package app.products;

/**
 * Something bought by product id.
 */
public interface ProductItem {
    String getProductId();
}
