/*
 * Checks the switch-map tables that number enum constants for switch statements. The three listed
 * SubscriptionType and ProductType constants must map to 1, 2 and 3, and every PeriodUnit constant
 * must map to its ordinal plus one.
 */
package app.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.purchases.ProductType;
import org.junit.Test;
import store.PeriodUnit;

public class BillingSwitchMapsTest {

    @Test
    public void switchMapsNumberEachConstant() {
        int[] types = SubscriptionTypeSwitchMap.$SwitchMap$app$billing$SubscriptionType;
        assertArrayEquals(new int[] {1, 2, 3}, new int[] {types[SubscriptionType.NON_SUBSCRIPTION.ordinal()],
                types[SubscriptionType.SUBSCRIPTION.ordinal()], types[SubscriptionType.UNKNOWN.ordinal()]});
        int[] products = BillingSwitchMaps.$SwitchMap$app$purchases$ProductType;
        assertArrayEquals(new int[] {1, 2, 3}, new int[] {products[ProductType.INAPP.ordinal()],
                products[ProductType.SUBS.ordinal()], products[ProductType.UNKNOWN.ordinal()]});
        int[] units = BillingSwitchMaps.$SwitchMap$store$PeriodUnit;
        for (PeriodUnit unit : PeriodUnit.values()) {
            // PeriodUnit has five constants, so this expects the values 1 through 5; for example
            // MONTH, at ordinal 2, maps to 3.
            assertEquals(unit.ordinal() + 1, units[unit.ordinal()]);
        }
    }
}
