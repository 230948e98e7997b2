package app.purchases;

/**
 * Told of fetched offerings.
 */
public interface OfferingsListener {
    void onReceived(Offerings offerings);
}
