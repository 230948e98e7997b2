/*
 * Checks the small callback classes of the offerings flow. ProductsCallback parses a backend JSON
 * response into an OfferingsResult and records the offerings and raw payload on the fetcher.
 * CacheStatusCallback and ReceiptCallback pass an error or a result on to the function they wrap.
 */
package app.purchases3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.caching.CacheStatus;
import app.common.IndexedLambda;
import app.purchases.ErrorCode;
import app.purchases.PurchasesError;
import app.support.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class CallbacksTest {
    private final List<Object> received = new ArrayList<>();

    @Test
    public void productsCallbackHandsResponseToFetcher() throws Exception {
        OfferingsFetcher fetcher = new OfferingsFetcher();
        ProductsCallback callback = new ProductsCallback(fetcher, received::add, received::add);
        String payload = "{\"current_offering_id\":\"main\",\"offerings\":[{\"identifier\":\"main\",\"packages\":"
                + "[{\"platform_product_identifier\":\"monthly\"},{\"platform_product_identifier\":\"yearly\"}]}]}";
        // A response with a current offering and two packages yields the offerings, the product
        // ids in package order, and the untouched payload string on the fetcher.
        callback.invoke(new JSONObject(payload), DataSource.MAIN, payload);
        OfferingsResult result = (OfferingsResult) received.get(0);
        assertSame(fetcher.offerings, result.offerings);
        assertEquals("main", result.offerings.currentOfferingId);
        assertEquals(Arrays.asList("main"), new ArrayList<>(result.offerings.all.keySet()));
        assertEquals(Arrays.asList("monthly", "yearly"), result.requestedProductIds);
        assertSame(payload, fetcher.responsePayload);

        // An empty object is reported as UNEXPECTED_BACKEND_RESPONSE_ERROR through the error
        // handler, and the fetcher keeps the offerings from the earlier good response.
        callback.invoke(new JSONObject("{}"), DataSource.FALLBACK, "{}");
        assertEquals(ErrorCode.UNEXPECTED_BACKEND_RESPONSE_ERROR, ((PurchasesError) received.get(1)).getCode());
        assertSame(result.offerings, fetcher.offerings);
    }

    @Test
    public void statusAndReceiptCallbacksForwardErrorOrResult() {
        PurchasesError error = new PurchasesError(ErrorCode.NETWORK_ERROR, null);
        OfferingsResult result = new OfferingsResult(null, null, null);
        // CacheStatusCallback pairs whatever it receives, error or result, with the status it was
        // built with.
        new CacheStatusCallback((value, status) -> received.add(Arrays.asList(value, status)), CacheStatus.NOT_FOUND, 0).invoke(error);
        new CacheStatusCallback((value, status) -> received.add(Arrays.asList(value, status)), CacheStatus.NOT_CHECKED, 1).invoke(result);
        new ReceiptCallback(new IndexedLambda(0, (app.functions.Callback) received::add), 1).invoke(error);
        assertEquals(Arrays.asList(Arrays.asList(error, CacheStatus.NOT_FOUND), Arrays.asList(result, CacheStatus.NOT_CHECKED), error), received);
    }
}
