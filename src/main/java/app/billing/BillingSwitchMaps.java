/*
 * Holds lookup tables that turn ProductType and PeriodUnit ordinals into small case numbers for
 * switch statements to branch on, filled once when the class loads.
 */
package app.billing;

import app.purchases.ProductType;

import store.PeriodUnit;

public abstract class BillingSwitchMaps {
    public static final int[] $SwitchMap$app$purchases$ProductType;
    public static final int[] $SwitchMap$store$PeriodUnit;

    static {
        // Sized from values() so every ordinal indexes in range, e.g. INAPP maps to 1 and SUBS to
        // 2; any constant not listed keeps 0, and each NoSuchFieldError catch lets a missing
        // constant be skipped without failing class loading.
        int[] productTypes = new int[ProductType.values().length];
        try {
            productTypes[ProductType.INAPP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            productTypes[ProductType.SUBS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            productTypes[ProductType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$purchases$ProductType = productTypes;
        int[] periodUnits = new int[PeriodUnit.values().length];
        try {
            periodUnits[PeriodUnit.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodUnits[PeriodUnit.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodUnits[PeriodUnit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodUnits[PeriodUnit.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodUnits[PeriodUnit.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$store$PeriodUnit = periodUnits;
    }
}
