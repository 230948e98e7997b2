package app.amazon;

/**
 * Marks that the Amazon purchasing service is present.
 */
public final class PurchasingServiceProvider {
}
