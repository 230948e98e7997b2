package app.purchases

import app.billing.BillingConnection

/**
 * Fetches products through its connection to the store's billing service.
 */
class PurchasesClient {
    val connection = BillingConnection(PurchasesStateCache(PurchasesState()))

    companion object {
        @JvmStatic
        val instance = PurchasesClient()
    }
}
