// Stands in for the compiled suspend block that restores the app user id: it reads the Block Store,
// switches to the stored id when there is another one, then calls the callback on the writer scope.
package M3;

import app.purchases4.PurchasesManager;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class a_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final PurchasesManager a;
    private final String b;
    private final Function0 c;
    private int label;

    public a_2(PurchasesManager manager, String userId, Function0 callback, Continuation completion) {
        super(2, completion);
        this.a = manager;
        this.b = userId;
        this.c = callback;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                label = 1;
                result = PurchasesManager.retrieveBlockStoreData(a, new H5.i_2(this));
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            ResultKt.throwOnFailure(result);
            String stored = (String) ((Map) result).get("com.revenuecat.purchases.app_user_id");
            if (stored != null && !stored.equals(b)) {
                ((app.identity.IdentityManager) a.source).setAppUserId(stored);
            }
        } catch (Exception error) {
            app.logging.Logger2.currentHandler.error("Block store: Restoring the user id failed.", error);
        }
        PurchasesManager.dispatchCallback(a, c);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new a_2(a, b, c, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((a_2) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
