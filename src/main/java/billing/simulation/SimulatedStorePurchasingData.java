/*
 * Holds the product id, product type and store product as the purchasing data for a simulated
 * store, with value equality, hashing and a readable form built from all three fields.
 */
package billing.simulation;

import app.purchases.ProductType;

import billing.model.PurchasingData;
import billing.model.StoreProduct;

import kotlin.jvm.internal.Intrinsics;

public final class SimulatedStorePurchasingData implements PurchasingData {
    public final String productId;
    public final ProductType productType;
    public final StoreProduct storeProduct;

    /**
     * Kotlin's parameter checks throw on a null productId or productType before any field is set.
     */
    public SimulatedStorePurchasingData(String productId, ProductType productType, StoreProduct storeProduct) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.productId = productId;
        this.productType = productType;
        this.storeProduct = storeProduct;
    }

    @Override
    public final String getProductId() {
        return productId;
    }

    @Override
    public final ProductType getProductType() {
        return productType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimulatedStorePurchasingData)) return false;
        SimulatedStorePurchasingData otherData = (SimulatedStorePurchasingData) other;
        if (!Intrinsics.areEqual(this.productId, otherData.productId)) return false;
        // productType is compared by reference rather than with equals.
        if (this.productType != otherData.productType) return false;
        if (!this.storeProduct.equals(otherData.storeProduct)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as (productId.hashCode() * 31 + productType.hashCode()) * 31 +
        // storeProduct.hashCode(), over the same three fields equals compares, so equal objects
        // get equal hashes.
        return (this.storeProduct.hashCode() + ((this.productType.hashCode() + (this.productId.hashCode()*31)) * 31));
    }

    @Override
    public final String toString() {
        return "SimulatedStorePurchasingData(productId=" + this.productId + ", productType=" + this.productType + ", storeProduct=" + this.storeProduct + ")";
    }
}
