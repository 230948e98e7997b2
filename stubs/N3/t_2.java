// Stands in for the purchases library's dispatcher: runs operations on its executor after their delay.
package N3;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class t_2 {
    public final ScheduledExecutorService b;

    public t_2(ScheduledExecutorService executor) {
        this.b = executor;
    }

    public void b(s_2 operation, q_2 delay) {
        b.schedule(operation, delay.a, TimeUnit.MILLISECONDS);
    }
}
