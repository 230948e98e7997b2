/*
 * Checks that LogMessageSupplier builds its text from the LogIntent prefix and a template chosen
 * by its integer kind. Depending on the kind, the product map appears either whole or as its entry
 * count.
 */
package app.offerings;

import static org.junit.Assert.assertEquals;

import app.logging.LogIntent;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class LogMessageSupplierTest {
    private final Map products = Collections.singletonMap("sku", "monthly");

    @Test
    public void messagesByKindStartWithTheIntentPrefixes() {
        assertEquals("[debug] Caching term skus for receipts: \n {sku=monthly}",
                new LogMessageSupplier(LogIntent.DEBUG, products, 0).invoke());
        assertEquals("[amazon][error] Retrieved productData: {sku=monthly}",
                new LogMessageSupplier(LogIntent.AMAZON_ERROR, products, 1).invoke());
        // Kind 7 prints the map's size instead of its contents, so the one-entry map gives 1.
        assertEquals("[info] Building offerings response with 1 products",
                new LogMessageSupplier(LogIntent.INFO, products, 7).invoke());
    }
}
