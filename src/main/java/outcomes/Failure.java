package outcomes;

import app.purchases.PurchasesError;

/** A failed outcome, thrown to the caller that waited for it. */
public final class Failure extends RuntimeException {
    public final PurchasesError error;

    public Failure(PurchasesError error) {
        super(error.toString());
        this.error = error;
    }
}
