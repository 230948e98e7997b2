package app.purchases;

import java.util.Date;

/**
 * One purchase: the product bought and when.
 */
public class PurchaseInfo {
    public final String productId;
    public final Date date;

    public PurchaseInfo(String productId, Date date) {
        this.productId = productId;
        this.date = date;
    }
}
