package billing.model;

import app.products.ProductItem;
import app.purchases.ProductType;

/**
 * What a purchase is made of: the product and its type.
 */
public interface PurchasingData extends ProductItem {
    String getProductId();

    ProductType getProductType();
}
