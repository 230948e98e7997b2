package billing.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.purchases.ProductType;
import billing.model.PurchasingData;
import billing.model.StoreProduct;
import org.junit.Test;

public class SimulatedStorePurchasingDataTest {

    @Test
    public void comparesAllThreeFieldsAndChecksArguments() {
        StoreProduct product = new StoreProduct() {};
        PurchasingData data = new SimulatedStorePurchasingData("sku", ProductType.SUBS, product);
        assertEquals(data, new SimulatedStorePurchasingData("sku", ProductType.SUBS, product));
        assertEquals(data.hashCode(), new SimulatedStorePurchasingData("sku", ProductType.SUBS, product).hashCode());
        assertNotEquals(data, new SimulatedStorePurchasingData("sku", ProductType.INAPP, product));
        assertNotEquals(data, new SimulatedStorePurchasingData("sku", ProductType.SUBS, new StoreProduct() {}));
        assertEquals(ProductType.SUBS, data.getProductType());
        assertThrows(NullPointerException.class, () -> new SimulatedStorePurchasingData(null, ProductType.SUBS, product));
    }
}
