package billing.model;

import app.purchases.ProductType;

/**
 * What a purchase is made of: the product and its type.
 */
public interface PurchasingData {
    String getProductId();

    ProductType getProductType();
}
