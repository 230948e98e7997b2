/*
 * Enumerates three product types, SUBS, INAPP and UNKNOWN, with no extra state.
 */
package app.purchases;

public enum ProductType {
    SUBS(),
    INAPP(),
    UNKNOWN();

    private ProductType() {
    }
}
