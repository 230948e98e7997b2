/*
 * Logs an error with its throwable under the tag "Purchases".
 */
package common

import android.util.Log

object Logger {
    @JvmStatic
    fun error(message: String, error: Throwable) {
        Log.e("Purchases", message, error)
    }
}
