/*
 * Lookup table from FallbackPolicy ordinal to case number: SHOULD_FALLBACK_TO_CACHED_OFFERINGS
 * maps to 1, SHOULD_NOT_FALLBACK to 2, and any other constant stays 0. A NoSuchFieldError while
 * filling an entry just leaves that slot at 0.
 */
package app.purchases3;

import app.support.FallbackPolicy;

public abstract class FallbackSwitchMap {

    // ordinal lookup table for switches over FallbackPolicy
    public static final int[] $SwitchMap$app$support$FallbackPolicy;

    static {
        int[] cases = new int[FallbackPolicy.values().length];
        try {
            cases[FallbackPolicy.SHOULD_FALLBACK_TO_CACHED_OFFERINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[FallbackPolicy.SHOULD_NOT_FALLBACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$support$FallbackPolicy = cases;
    }
}
