/*
 * Lookup table from CacheStatus ordinal to case number: NOT_CHECKED maps to 1, NOT_FOUND to 2, and
 * every other constant stays 0. BillingAction's case 2 sends 0 to its throwing default.
 */
package app.purchases3;

import app.caching.CacheStatus;

public abstract class CacheStatusMapping {

    // ordinal lookup table for switches over CacheStatus
    public static final int[] $SwitchMap$app$caching$CacheStatus;

    static {
        int[] cases = new int[CacheStatus.values().length];
        try {
            cases[CacheStatus.NOT_CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[CacheStatus.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$caching$CacheStatus = cases;
    }
}
