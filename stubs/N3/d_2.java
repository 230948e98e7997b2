// Stands in for the purchases library's GET call (kind 3): one request, every waiting callback answered.
package N3;

import app.purchases4.PurchasesManager;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class d_2 implements s_2 {
    private final i_2 a;
    private final U3.s_2 b;
    private final l_2 c;

    public d_2(i_2 backend, U3.s_2 endpoint, l_2 key, int kind) {
        this.a = backend;
        this.b = endpoint;
        this.c = key;
    }

    @Override
    public void run() {
        PurchasesManager queue = (PurchasesManager) a.p;
        Object result;
        boolean succeeded = true;
        try {
            result = ((E) queue.scope).a(b.b(false), null, (Map) queue.extra);
        } catch (Exception error) {
            result = error;
            succeeded = false;
        }
        List callbacks;
        synchronized (a) {
            callbacks = (List) a.b.remove(c);
        }
        for (Object callback : callbacks) {
            Pair pair = (Pair) callback;
            ((Function1) (succeeded ? pair.getFirst() : pair.getSecond())).invoke(result);
        }
    }
}
