/*
 * A single-method listener for customer info results, usable as a lambda.
 */
package listeners

import app.purchases.CustomerInfoResult

fun interface Subscriber {
    fun onCustomerInfo(result: CustomerInfoResult)
}
