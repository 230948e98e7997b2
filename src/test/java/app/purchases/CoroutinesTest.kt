/*
 * Runs two suspending helpers under Robolectric. awaitProducts must end with a Failure that
 * carries the billing error rather than hang. logFailure retries a throwing log destination, and
 * with no destination it falls back to logcat under the Purchases tag.
 */
package app.purchases

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.FailureLogger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import outcomes.Failure

@RunWith(RobolectricTestRunner::class)
class CoroutinesTest {
    @Test
    fun awaitProductsEndsAsTheBillingServiceAnswers() = runBlocking {
        // A hang becomes a timeout exception and a normal return yields null, and the cast to
        // Failure fails on both, so neither can pass.
        val failure = runCatching { withTimeout(10_000) { awaitProducts() } }.exceptionOrNull() as Failure
        assertEquals(PurchasesError(ErrorCode.STORE_PROBLEM_ERROR, "Billing is unavailable."), failure.error)
    }

    @Test
    fun logFailureRetriesThenFallsBack() = runBlocking {
        val written = ArrayList<String>()
        // The destination throws on its first two calls, so three writes of one message show
        // logFailure retrying until a write succeeds.
        FailureLogger.destination = { written += it; if (written.size < 3) throw RuntimeException() }
        assertTrue(logFailure("x"))
        assertEquals(listOf("Failure: x"), written.distinct())
        assertEquals(3, written.size)
        FailureLogger.destination = null
        // A null message is logged as "unknown error", and false reports that no destination took
        // it.
        assertFalse(logFailure(null))
        assertTrue(ShadowLog.getLogsForTag("Purchases").any { it.msg == "Failure: unknown error" })
    }
}
