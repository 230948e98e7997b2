/*
 * Checks that the FallbackSwitchMap table, indexed by FallbackPolicy ordinal, gives
 * SHOULD_FALLBACK_TO_CACHED_OFFERINGS the number 1 and SHOULD_NOT_FALLBACK the number 2.
 */
package app.purchases3;

import static org.junit.Assert.assertEquals;

import app.support.FallbackPolicy;
import org.junit.Test;

public class SwitchMapsTest {

    @Test
    public void switchMapsNumberEachConstant() {
        assertEquals(1, FallbackSwitchMap.$SwitchMap$app$support$FallbackPolicy[FallbackPolicy.SHOULD_FALLBACK_TO_CACHED_OFFERINGS.ordinal()]);
        assertEquals(2, FallbackSwitchMap.$SwitchMap$app$support$FallbackPolicy[FallbackPolicy.SHOULD_NOT_FALLBACK.ordinal()]);
    }
}
