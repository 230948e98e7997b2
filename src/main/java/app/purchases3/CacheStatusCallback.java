/*
 * Adapts a two-argument action to a one-argument Callback by pairing each received value with the
 * captured CacheStatus. Type 0 expects a PurchasesError, and any other type an OfferingsResult. A
 * null value throws from checkNotNull before the action runs, and a value of the wrong class fails
 * the cast.
 */
package app.purchases3;

import app.caching.CacheStatus;

import app.purchases.PurchasesError;

import app.functions.Callback;
import app.functions.Function1;

import app.runtime.FunctionBase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CacheStatusCallback extends FunctionBase implements Callback {

    public final int type;
    public final Function1 action;
    public final CacheStatus status;

    public CacheStatusCallback(Function1 action, CacheStatus status, int type) {
        this.type = type;
        this.action = action;
        this.status = status;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                PurchasesError purchasesError = (PurchasesError) value;
                Intrinsics.checkNotNull(purchasesError, "it");
                this.action.invoke(purchasesError, this.status);
                return Unit.INSTANCE;
            default:
                OfferingsResult result = (OfferingsResult) value;
                Intrinsics.checkNotNull(result, "it");
                this.action.invoke(result, this.status);
                return Unit.INSTANCE;
        }
    }
}
