/*
 * The status of a purchase outcome; SUCCESS is its only value.
 */
package customer

enum class PurchaseStatus { SUCCESS }
