// Stands in for the event store's error handler (kind 0): logs a failed removal.
package E4;

import app.purchases4.PurchasesManager;
import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    public i_2(PurchasesManager store, int kind) {
    }

    @Override
    public Object invoke(Object error) {
        app.logging.Logger2.currentHandler.error("Failed to remove events from the file.", (Throwable) error);
        return kotlin.Unit.INSTANCE;
    }
}
