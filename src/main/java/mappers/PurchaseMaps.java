package mappers;

import app.billing.DateExtensionsKt;
import app.purchases.PurchaseInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PurchaseMaps {

    /** The purchase as a map for the channel: its product id, date text and date in milliseconds. */
    public static Map purchaseToMap(PurchaseInfo purchase) {
        Map map = new LinkedHashMap();
        map.put("productId", purchase.productId);
        map.put("purchaseDate", DateExtensionsKt.formatDate(purchase.date));
        map.put("purchaseDateMillis", DateExtensionsKt.toMillis(purchase.date));
        return map;
    }
}
