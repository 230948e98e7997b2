/*
 * Relays a received PurchasesError to the wrapped IndexedLambda after a null check. The type field
 * picks a branch, but both branches cast, null-check and forward the error the same way.
 */
package app.purchases3;

import app.common.IndexedLambda;

import app.purchases.PurchasesError;

import app.functions.Callback;

import app.runtime.FunctionBase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptCallback extends FunctionBase implements Callback {

    public final int type;
    public final IndexedLambda relay;

    public ReceiptCallback(IndexedLambda relay, int type) {
        this.type = type;
        this.relay = relay;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                PurchasesError purchasesError = (PurchasesError) value;
                Intrinsics.checkNotNull(purchasesError, "it");
                this.relay.invoke(purchasesError);
                return Unit.INSTANCE;
            // Any type other than 0 lands here; a value that is not a PurchasesError fails the
            // cast.
            default:
                PurchasesError purchasesError2 = (PurchasesError) value;
                Intrinsics.checkNotNull(purchasesError2, "it");
                this.relay.invoke(purchasesError2);
                return Unit.INSTANCE;
        }
    }
}
