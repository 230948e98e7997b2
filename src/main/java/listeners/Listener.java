package listeners;

import app.purchases.Offerings;
import app.purchases.PurchasesError;

/** Receives the offerings, or the error that kept them from being fetched. */
public interface Listener {
    void onOfferings(Offerings offerings);

    void onBillingError(PurchasesError purchasesError);
}
