package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;

/**
 * The job that scopes built with it share: a failing child does not cancel the others.
 */
public final class ScopeElement {
    public static final ScopeElement INSTANCE = new ScopeElement();

    public final CoroutineContext element = SupervisorKt.SupervisorJob(null);

    private ScopeElement() {
    }
}
