package common

import org.json.JSONObject

/**
 * Encodes a value under its key, then turns it into org.json form.
 */
object JsonEncoder {
    @JvmStatic
    fun encode(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

    fun toJson(value: Any?): Any = JSONObject.wrap(value)!!
}
