package coroutines;

import dispatch.WorkDispatcher;

import kotlinx.coroutines.Dispatchers;

public final class Dispatchers2 {
    /** Runs blocking work off the main thread. */
    public static final WorkDispatcher background = new WorkDispatcher(Dispatchers.getIO());

    private Dispatchers2() {
    }
}
