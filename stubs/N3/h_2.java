// Stands in for the purchases library's queued request: performs it and hands the outcome on.
package N3;

import app.purchases4.PurchasesManager;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class h_2 implements s_2 {
    private final PurchasesManager a;
    private final U3.w_2 b;
    private final Map c;
    private final Function1 d;
    private final Function1 e;

    public h_2(PurchasesManager queue, U3.w_2 endpoint, Map body, Function1 onSuccess, Function1 onError) {
        this.a = queue;
        this.b = endpoint;
        this.c = body;
        this.d = onSuccess;
        this.e = onError;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = ((E) a.scope).a(b.a, c, (Map) a.extra);
        } catch (Exception error) {
            e.invoke(error);
            return;
        }
        d.invoke(result);
    }
}
