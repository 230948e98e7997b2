package attributes

import common.JsonEncoder

/**
 * The subscriber attributes, hashed as JSON by DispatchLambda kind 9.
 */
class AttributeMap(val attributes: Map<String, Any?>) {
    companion object {
        @JvmStatic
        fun jsonConverter() = JsonEncoder
    }
}

object AttributeKeys {
    const val ATTRIBUTES = "attributes"
}
