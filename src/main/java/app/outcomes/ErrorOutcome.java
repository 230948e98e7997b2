/*
 * The outcome of a failed platform call, which carries the PurchasesError and is sent under the
 * result name ERROR.
 */
package app.outcomes;

import app.purchases.PurchasesError;

/**
 * The call failed with error.
 */
public final class ErrorOutcome implements Outcome {
    public final PurchasesError error;

    public ErrorOutcome(PurchasesError error) {
        this.error = error;
    }

    @Override
    public String name() {
        return "ERROR";
    }
}
