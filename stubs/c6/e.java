// Stands in for kotlinx.coroutines' ContextScope under its short name: a scope over one context.
package c6;

import kotlin.coroutines.CoroutineContext;

public final class e implements X5.z_2 {
    private final CoroutineContext context;

    public e(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
