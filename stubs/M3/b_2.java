// Stands in for the compiled suspend block that calls a callback.
package M3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class b_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Function0 a;

    public b_2(Function0 callback, Continuation completion) {
        super(2, completion);
        this.a = callback;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        a.invoke();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new b_2(a, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((b_2) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
