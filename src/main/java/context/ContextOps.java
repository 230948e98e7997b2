package context;

import coroutines.ScopeElement;

import dispatch.WorkDispatcher;

import kotlin.coroutines.CoroutineContext;

public final class ContextOps {

    /** One coroutine context holding the dispatcher and the element. */
    public static CoroutineContext combine(WorkDispatcher dispatcher, ScopeElement element) {
        return dispatcher.dispatcher.plus(element.element);
    }
}
