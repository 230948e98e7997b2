package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher that work is run on.
 */
public final class WorkDispatcher {
    public final CoroutineDispatcher dispatcher;

    public WorkDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
