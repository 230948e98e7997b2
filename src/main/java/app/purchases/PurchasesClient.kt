package app.purchases

/**
 * Hands fetched products, or the error that ended the fetch, to the callers waiting for them.
 */
class PurchasesClient {
    internal val waiting = ArrayList<Pair<(Unit) -> Unit, (Throwable) -> Unit>>()

    fun productsReceived() = take().forEach { it.first(Unit) }

    fun productsFailed(error: Throwable) = take().forEach { it.second(error) }

    private fun take() = synchronized(waiting) { waiting.toList().also { waiting.clear() } }

    companion object {
        @JvmStatic
        val instance = PurchasesClient()
    }
}
