package logging

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Reports failures to the destination the app sets, trying again after each failed write. When
 * every attempt fails, or no destination is set, the failure goes to the fallback.
 */
object FailureLogger {
    @Volatile
    var destination: ((String) -> Unit)? = null

    suspend fun log(
        message: String?,
        formatter: LogFormatter,
        backoff: RetryBackoff = RetryBackoff,
        maxAttempts: Int = 10,
        fallback: (String) -> Unit = ::logFailureToLogcat,
    ): Boolean {
        val text = formatter.format(message)
        val target = destination
        if (target != null) {
            for (attempt in 1..maxAttempts) {
                try {
                    target(text)
                    return true
                } catch (e: Exception) {
                    if (attempt < maxAttempts) delay(backoff.delayMillis(attempt))
                }
            }
        }
        fallback(text)
        return false
    }

    fun logFailureToLogcat(text: String) {
        Log.e("Purchases", text)
    }
}

object LogFormatter {
    fun format(message: String?) = "Failure: " + (message ?: "unknown error")
}

/**
 * Waits 100 ms after the first failed attempt, doubling each time up to 3.2 s.
 */
object RetryBackoff {
    fun delayMillis(attempt: Int) = 100L shl minOf(attempt - 1, 5)
}
