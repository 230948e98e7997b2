package store;

import app.purchases.PurchaseInfo;

import java.util.Date;

/**
 * A purchase from the store's purchase history.
 */
public final class HistoryRecord extends PurchaseInfo {

    public HistoryRecord(String productId, Date date) {
        super(productId, date);
    }
}
