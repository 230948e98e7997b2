// Stands in for the event store's error handler (kind 0): logs a failed removal.
package E4;

import app.purchases4.PurchasesManager;

public final class i_2 implements N5.l_2 {
    public i_2(PurchasesManager store, int kind) {
    }

    @Override
    public Object c(Object error) {
        app.logging.Logger2.currentHandler.error("Failed to remove events from the file.", (Throwable) error);
        return kotlin.Unit.INSTANCE;
    }
}
