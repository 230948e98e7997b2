// Stands in for the transport runtime's work initializer: its executor, store, scheduler and guard.
package v2;

import java.util.concurrent.Executor;

public final class l_2 {
    public final Executor a;
    public final w2.d_2 b;
    public final d_2 c;
    public final x2.c d;

    public l_2(Executor executor, w2.d_2 eventStore, d_2 scheduler, x2.c guard) {
        this.a = executor;
        this.b = eventStore;
        this.c = scheduler;
        this.d = guard;
    }
}
