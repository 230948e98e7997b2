/*
 * Wraps a PurchasesState and takes its equality and hashing from the wrapped state;
 * getPurchasesState and isInBackground read it under the cache's own monitor.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesStateCache {
    public PurchasesState purchasesState;

    public PurchasesStateCache(PurchasesState purchasesState) {
        this.purchasesState = purchasesState;
    }

    public final PurchasesState getPurchasesState() {
        synchronized (this) {
            return this.purchasesState;
        }
    }

    public String toString() {
        return "PurchasesStateCache(purchasesState=" + this.purchasesState + ")";
    }

    public int hashCode() {
        // Throws NullPointerException when the wrapped state is null, although equals and toString
        // accept null.
        return this.purchasesState.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchasesStateCache)) {
            return false;
        } else {
            PurchasesStateCache cache = (PurchasesStateCache) other;
            return Intrinsics.areEqual(this.purchasesState, cache.purchasesState);
        }
    }

    /**
     * Reads through the synchronized getter rather than the field directly.
     */
    public final boolean isInBackground() {
        return getPurchasesState().appInBackground;
    }
}
