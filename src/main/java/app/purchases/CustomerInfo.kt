/*
 * Data holders for a customer info answer: the request, the status of that request, and the fields
 * reported to a subscriber.
 */
package app.purchases

import org.json.JSONObject
import java.util.Date

enum class RequestStatus { NOT_REQUESTED }

/**
 * requestDate is untyped and may be null, and requestStatus can only be NOT_REQUESTED, the one
 * value its enum has.
 */
class CustomerInfoRequest(val requestDate: Any?, val requestStatus: RequestStatus)

/**
 * The customer info reported to a subscriber, with the request it answers.
 */
class CustomerInfoResult(
    val request: CustomerInfoRequest,
    val backendVersion: Any?,
    val subscriber: Any?,
    val requestDate: Date,
    val receivedVia: Int,
    val fetchedAt: Date,
    val originalAppUserId: String,
    val paywallVariationsToExposures: Any?,
    val revenueCatProps: Any?,
    val subscriberJson: JSONObject,
    val operationMode: OperationMode,
    val requestedWithInAppBrowser: Boolean,
)
