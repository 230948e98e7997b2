package data;

import java.util.List;

/** A purchase the store reported, with the SKUs it bought (null when unknown). */
public final class PurchaseRecord {
    public final List<String> skuList;

    public PurchaseRecord(List<String> skuList) {
        this.skuList = skuList;
    }
}
