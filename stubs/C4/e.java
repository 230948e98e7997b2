// Stands in for two compiled lambdas: the block store's store-success handler (kind 12) and the
// event store's read callback, which turns each line into an event through the store's extra.
package C4;

import app.purchases4.PurchasesManager;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class e implements Function1 {
    private final Object a;
    private final int kind;
    private final Object b;

    public e(CancellableContinuationImpl continuation, int kind, String userId) {
        this.a = continuation;
        this.kind = kind;
        this.b = userId;
    }

    public e(Function1 callback, PurchasesManager store) {
        this.a = callback;
        this.kind = 0;
        this.b = store;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 12) {
            app.logging.Logger2.currentHandler.debug("[Purchases] - DEBUG", "Block store: Stored user id " + b + ".");
            ((CancellableContinuationImpl) a).resumeWith(kotlin.Unit.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
        Function1 deserializer = (Function1) ((PurchasesManager) b).extra;
        return ((Function1) a).invoke(SequencesKt.mapNotNull((Sequence) value, deserializer));
    }
}
