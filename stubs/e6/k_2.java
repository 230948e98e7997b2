// Stands in for kotlinx.coroutines' IO dispatcher under its short name: q(n) limits its parallelism.
package e6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class k_2 {
    public static final k_2 c = new k_2();

    public CoroutineDispatcher q(int parallelism) {
        return Dispatchers.getIO().limitedParallelism(parallelism, null);
    }
}
