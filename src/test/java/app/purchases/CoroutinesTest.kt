package app.purchases

import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.FailureLogger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CoroutinesTest {
    @Test
    fun awaitProductsResumesOrThrows() = runBlocking {
        val waiting = async(start = UNDISPATCHED) { awaitProducts() }
        PurchasesClient.instance.productsReceived()
        assertEquals(Unit, waiting.await())
        val error = IllegalStateException()
        val failing = async(start = UNDISPATCHED) { runCatching { awaitProducts() } }
        PurchasesClient.instance.productsFailed(error)
        assertSame(error, failing.await().exceptionOrNull())
    }

    @Test
    fun logFailureRetriesThenFallsBack() = runBlocking {
        val written = ArrayList<String>()
        FailureLogger.destination = { written += it; if (written.size < 3) throw RuntimeException() }
        assertTrue(logFailure("x"))
        assertEquals(listOf("Failure: x"), written.distinct())
        assertEquals(3, written.size)
        FailureLogger.destination = null
        assertFalse(logFailure(null))
        assertTrue(ShadowLog.getLogsForTag("Purchases").any { it.msg == "Failure: unknown error" })
    }
}
