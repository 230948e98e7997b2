/*
 * Builds a coroutine scope over a given context.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class Scopes {

    /** A coroutine scope over the context. */
    public static CoroutineScope create(CoroutineContext context) {
        // A Job is added when the context carries none.
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
