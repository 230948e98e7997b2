package callbacks

import app.purchases.PurchasesClient

/**
 * Waits for the next products to arrive: onSuccess when they do, onError with what ended the fetch.
 */
fun PurchasesClient.fetchProducts(onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit) {
    synchronized(waiting) { waiting += onSuccess to onError }
}
