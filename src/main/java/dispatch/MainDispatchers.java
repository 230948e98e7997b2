package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MainDispatchers {
    /** Runs blocks on the main thread. */
    public static final CoroutineDispatcher main = Dispatchers.getMain();
}
