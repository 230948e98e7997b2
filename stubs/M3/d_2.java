// Stands in for the compiled suspend block that backs up the app user id: it reads the Block Store,
// then stores the id there.
package M3;

import app.purchases4.PurchasesManager;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class d_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final PurchasesManager a;
    private final String b;
    private int label;

    public d_2(PurchasesManager manager, String userId, Continuation completion) {
        super(2, completion);
        this.a = manager;
        this.b = userId;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        try {
            switch (label) {
                case 0:
                    label = 1;
                    result = PurchasesManager.retrieveBlockStoreData(a, new H5.i_2(this));
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                case 1:
                    ResultKt.throwOnFailure(result);
                    label = 2;
                    result = PurchasesManager.storeUserIdInBlockStore(a, (Map) result, b, this);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                default:
                    ResultKt.throwOnFailure(result);
            }
        } catch (Exception error) {
            app.logging.Logger2.currentHandler.error("Block store: Backing up the user id failed.", error);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new d_2(a, b, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((d_2) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
