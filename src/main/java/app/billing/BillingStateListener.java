/*
 * Told once the billing client is ready to take requests.
 */
package app.billing;

public interface BillingStateListener {
    void onReady();
}
