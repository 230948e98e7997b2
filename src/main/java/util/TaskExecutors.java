/*
 * Each call returns the JVM-wide common fork-join pool, so all callers share one set of background
 * threads.
 */
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class TaskExecutors {

    /** The shared background executor. */
    public static Executor executor() {
        return ForkJoinPool.commonPool();
    }
}
