package app.billing;

import java.util.List;

/**
 * The product ids a products request asks the store for.
 */
public final class ProductsParams {
    public final List productIds;

    public ProductsParams(List productIds) {
        this.productIds = productIds;
    }
}
