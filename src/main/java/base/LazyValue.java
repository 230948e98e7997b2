package base;

import functions.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A value made by its initializer on first use, once, even with concurrent callers.
 */
public final class LazyValue {
    private final Lazy lazy;

    public LazyValue(Supplier initializer) {
        this.lazy = LazyKt.lazy(initializer::invoke);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
