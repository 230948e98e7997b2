package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainDispatchers {
    /** Runs blocks on the main thread. */
    public static final CoroutineDispatcher main = c6.o_2.a;
}
