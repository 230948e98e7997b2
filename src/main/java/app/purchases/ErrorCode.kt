package app.purchases

/**
 * The kinds of purchases error, each with the message shown for it.
 */
enum class ErrorCode(val message: String) {
    UNKNOWN_ERROR("Unknown error."),
    NETWORK_ERROR("Error performing request."),
    STORE_PROBLEM_ERROR("There was a problem with the store."),
    UNEXPECTED_BACKEND_RESPONSE_ERROR("Received unexpected response from the backend.")
}
