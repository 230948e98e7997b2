// Stands in for CoroutineContext.plus under its short name: a job joined with a dispatcher.
package M2;

import kotlin.coroutines.CoroutineContext;

public final class a_2 {
    public static CoroutineContext z(X5.p0_2 job, Object dispatcher) {
        return job.a.plus((CoroutineContext) dispatcher);
    }
}
