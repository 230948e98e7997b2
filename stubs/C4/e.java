// Stands in for two compiled lambdas: the block store's store-success handler (kind 12) and the
// event store's read callback, which turns each line into an event through the store's extra.
package C4;

import app.purchases4.PurchasesManager;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class e implements N5.l_2 {
    private final Object a;
    private final int kind;
    private final Object b;

    public e(X5.j_2 continuation, int kind, String userId) {
        this.a = continuation;
        this.kind = kind;
        this.b = userId;
    }

    public e(N5.l_2 callback, PurchasesManager store) {
        this.a = callback;
        this.kind = 0;
        this.b = store;
    }

    @Override
    public Object c(Object value) {
        if (kind == 12) {
            app.logging.Logger2.currentHandler.debug("[Purchases] - DEBUG", "Block store: Stored user id " + b + ".");
            ((X5.j_2) a).resumeWith(kotlin.Unit.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
        N5.l_2 deserializer = (N5.l_2) ((PurchasesManager) b).extra;
        return ((N5.l_2) a).c(SequencesKt.mapNotNull((Sequence) value, deserializer::c));
    }
}
