package callbacks

import app.jobs.CompletionCallback
import app.purchases.ErrorCode
import app.purchases.PurchasesClient
import app.purchases.PurchasesError
import app.tasks2.TaskRunner
import errors.ErrorMapper
import helpers.EmptyExtras
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fetches the products through the store's billing service: onSuccess once the service is
 * connected, onError with the store problem when it is not.
 */
fun PurchasesClient.fetchProducts(onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit) {
    val done = CompletionCallback { connected ->
        if (connected) {
            onSuccess(Unit)
        } else {
            onError(ErrorMapper.toException(PurchasesError(ErrorCode.STORE_PROBLEM_ERROR, "Billing is unavailable."), EmptyExtras.INSTANCE))
        }
    }
    TaskRunner(connection, AtomicBoolean(), done, 1).run()
}
