package app.session;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the current session state where observers can follow it.
 */
public final class SessionOwner {
    public final MutableStateFlow<Object> stateHolder;

    public SessionOwner(SessionState state) {
        this.stateHolder = StateFlowKt.MutableStateFlow(state);
    }
}
