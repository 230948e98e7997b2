// Stands in for the purchases library's queued request: performs it and hands the outcome on.
package N3;

import app.purchases4.PurchasesManager;
import java.util.Map;

public final class h_2 implements s_2 {
    private final PurchasesManager a;
    private final U3.w_2 b;
    private final Map c;
    private final N5.l_2 d;
    private final N5.q_2 e;

    public h_2(PurchasesManager queue, U3.w_2 endpoint, Map body, N5.l_2 onSuccess, N5.q_2 onError) {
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
            e.c(error);
            return;
        }
        d.c(result);
    }
}
