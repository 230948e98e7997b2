/*
 * Forwards a possibly null message to FailureLogger with the formatter, the backoff, a ten-attempt
 * limit and a logcat fallback.
 */
package app.purchases

import logging.FailureLogger
import logging.LogFormatter
import logging.RetryBackoff

suspend fun logFailure(message: String?) = FailureLogger.log(
    message,
    LogFormatter,
    backoff = RetryBackoff,
    maxAttempts = 10,
    fallback = FailureLogger::logFailureToLogcat
)
