/*
 * Holds a snapshot of purchase settings: whether Play Store account sharing is allowed, callbacks
 * keyed by product id, and two flags about being in the background or foreground. Equality,
 * hashing and text are based on these fields. The mutable fields all and current are outside that
 * contract, because equals, hashCode and toString ignore them. copy builds a new snapshot that
 * mixes fields from an existing one with supplied values.
 */
package app.purchases;

import app.collections.EmptyMap;
import app.runtime.Intrinsics;

import java.util.Map;

public final class PurchasesState {
    public final Boolean allowSharingPlayStoreAccount;
    public final Map purchaseCallbacksByProductId;
    public final boolean appInBackground;
    public final boolean firstTimeInForeground;
    public Map all = EmptyMap.INSTANCE;
    public PurchaseInfo current;

    /**
     * Defaults: sharing unset (null), an empty callback map, and both flags true.
     */
    public PurchasesState() {
        this(null, EmptyMap.INSTANCE, true, true);
    }

    public PurchasesState(Boolean allowSharingPlayStoreAccount, Map purchaseCallbacksByProductId, boolean appInBackground, boolean firstTimeInForeground) {
        // A null map is rejected here, so purchaseCallbacksByProductId is never null after
        // construction.
        Intrinsics.checkNotNullParameter(purchaseCallbacksByProductId, "purchaseCallbacksByProductId");
        this.allowSharingPlayStoreAccount = allowSharingPlayStoreAccount;
        this.purchaseCallbacksByProductId = purchaseCallbacksByProductId;
        this.appInBackground = appInBackground;
        this.firstTimeInForeground = firstTimeInForeground;
    }

    // Bits in mask select which values are taken from the given state instead of the arguments.
    public static PurchasesState copy(PurchasesState state, Boolean allowSharingPlayStoreAccount, Map purchaseCallbacksByProductId, boolean appInBackground, int mask) {
        if ((mask & 1) != 0) {
            allowSharingPlayStoreAccount = state.allowSharingPlayStoreAccount;
        }
        if ((mask & 2) != 0) {
            purchaseCallbacksByProductId = state.purchaseCallbacksByProductId;
        }
        // Bit 4 selects no field and only dereferences state.
        if ((mask & 4) != 0) {
            state.getClass();
        }
        // firstTimeInForeground has no argument, so without bit 0x10 it becomes false. For
        // example, mask 0x0B keeps sharing, the map and appInBackground from state and sets
        // firstTimeInForeground to false.
        boolean background = (mask & 8) != 0 ? state.appInBackground : appInBackground;
        boolean firstTime = (mask & 0x10) != 0 ? state.firstTimeInForeground : false;
        state.getClass();
        Intrinsics.checkNotNullParameter(purchaseCallbacksByProductId, "purchaseCallbacksByProductId");
        return new PurchasesState(allowSharingPlayStoreAccount, purchaseCallbacksByProductId, background, firstTime);
    }

    public String toString() {
        return "PurchasesState(allowSharingPlayStoreAccount=" + this.allowSharingPlayStoreAccount + ", purchaseCallbacksByProductId=" + this.purchaseCallbacksByProductId + ", deprecatedProductChangeCallback=null, appInBackground=" + this.appInBackground + ", firstTimeInForeground=" + this.firstTimeInForeground + ")";
    }

    public int hashCode() {
        Boolean allowSharing = this.allowSharingPlayStoreAccount;
        int result = (allowSharing == null ? 0 : allowSharing.hashCode()) * 31;
        // The 961 step is 31 squared, so one field slot is passed over with a zero contribution,
        // in line with the null-to-null comparison in equals; equal states therefore hash equally.
        int combined = DataHashing.combine((this.purchaseCallbacksByProductId.hashCode() + result) * 961, 31, this.appInBackground);
        return Boolean.hashCode(this.firstTimeInForeground) + combined;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchasesState)) {
            return false;
        } else {
            PurchasesState state = (PurchasesState) other;
            if (!Intrinsics.areEqual(this.allowSharingPlayStoreAccount, state.allowSharingPlayStoreAccount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.purchaseCallbacksByProductId, state.purchaseCallbacksByProductId)) {
                return false;
            } else if (!Intrinsics.areEqual(null, null)) {
                return false;
            } else if (this.appInBackground != state.appInBackground) {
                return false;
            } else {
                return this.firstTimeInForeground == state.firstTimeInForeground;
            }
        }
    }
}
