package purchases

/**
 * A purchase as the store sent it, in JSON.
 */
class PurchasePayload(val json: String)
