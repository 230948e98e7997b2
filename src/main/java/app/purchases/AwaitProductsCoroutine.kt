/*
 * Wraps the callback-based product fetch in a suspend function that returns on success or throws
 * the error passed to the failure callback.
 */
package app.purchases

import callbacks.fetchProducts
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitProducts() = suspendCancellableCoroutine<Unit> { cont ->
    PurchasesClient.instance.fetchProducts(cont::resume, cont::resumeWithException)
}
