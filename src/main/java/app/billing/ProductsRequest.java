package app.billing;

/**
 * A request to the store; params holds its ProductsParams.
 */
public final class ProductsRequest {
    public final Object params;

    public ProductsRequest(Object params) {
        this.params = params;
    }
}
