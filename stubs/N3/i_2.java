// Stands in for the purchases library's backend: one call per request key, later callers wait on it.
package N3;

import app.purchases4.PurchasesManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class i_2 {
    /** The request queue, a kind-5 PurchasesManager. */
    public final Object p;
    /** The callbacks waiting per request key. */
    public final HashMap b = new HashMap();

    public i_2(PurchasesManager queue) {
        this.p = queue;
    }

    /** Called under this backend's lock. */
    public void a(Object queue, d_2 call, Object waiting, l_2 key, kotlin.Pair callbacks, q_2 delay) {
        List callbacksForKey = (List) ((HashMap) waiting).get(key);
        if (callbacksForKey != null) {
            callbacksForKey.add(callbacks);
            return;
        }
        callbacksForKey = new ArrayList();
        callbacksForKey.add(callbacks);
        ((HashMap) waiting).put(key, callbacksForKey);
        PurchasesManager.enqueue(call, (t_2) ((PurchasesManager) queue).source, delay);
    }
}
