/*
 * Tests the suspend lambdas that turn purchases into maps for the Flutter side: a single purchase,
 * a purchase history list, and the all/current purchases state. Each lambda is run through invoke
 * with null arguments, and its result is cast to a Map or a List. When invokeSuspend is given a
 * failed result, it rethrows the failure's throwable.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.purchases.PurchaseInfo;
import app.purchases.PurchasesState;
import async.Dispatch;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import org.junit.Test;
import store.HistoryRecord;

public class PurchaseMapsTest {
    /**
     * The purchase's millisecond time must come back unchanged as purchaseDateMillis, next to an
     * ISO-8601 UTC string in purchaseDate.
     */
    private final PurchaseInfo purchase = new PurchaseInfo("gold", new Date(1714558530000L));

    private static void assertPurchase(String productId, Object map) {
        assertEquals(productId, ((Map) map).get("productId"));
    }

    @Test
    public void purchaseBecomesMap() {
        Map map = (Map) new PurchaseLambda(purchase, null).invoke(null, null);
        assertEquals("2024-05-01T10:15:30Z", map.get("purchaseDate"));
        assertEquals(1714558530000L, map.get("purchaseDateMillis"));
        // After a mapping, the lazy value in DateExtensionsKt is expected to hold
        // Dispatch.DEFAULT.
        assertSame(Dispatch.DEFAULT, DateExtensionsKt.cachedLazy.getValue());
    }

    @Test(expected = IllegalStateException.class)
    public void failedResultIsRethrown() {
        new PurchaseLambda(purchase, null).invokeSuspend(ResultKt.createFailure(new IllegalStateException()));
    }

    @Test
    public void historyKeepsOrder() {
        // The records are given newest first, and the maps must keep that input order rather than
        // sort by date.
        List records = Arrays.asList(new HistoryRecord("b", new Date(2)), new HistoryRecord("a", new Date(1)));
        List maps = (List) new PurchaseHistoryMapper(records, null).invoke(null, null);
        assertEquals(2, maps.size());
        assertPurchase("b", maps.get(0));
        assertPurchase("a", maps.get(1));
    }

    @Test
    public void allAndCurrent() {
        PurchasesState state = new PurchasesState();
        Map map = (Map) new AllPurchasesLambda(state, null).invoke(null, null);
        // A fresh state yields an empty all map and no current entry.
        assertEquals(0, ((Map) map.get("all")).size());
        assertNull(map.get("current"));
        // all is keyed by a name such as monthly, and each value becomes a purchase map under the
        // same key.
        state.all = new LinkedHashMap();
        state.all.put("monthly", purchase);
        state.current = purchase;
        map = (Map) new AllPurchasesLambda(state, null).invoke(null, null);
        assertPurchase("gold", ((Map) map.get("all")).get("monthly"));
        assertPurchase("gold", map.get("current"));
    }
}
