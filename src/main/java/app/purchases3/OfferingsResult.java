package app.purchases3;

import app.purchases.Offerings;

import java.util.List;

/**
 * Fetched offerings with the product ids they ask for and those the store did not find.
 */
public final class OfferingsResult {
    public final Offerings offerings;
    public final List requestedProductIds;
    public final List notFoundProductIds;

    public OfferingsResult(Offerings offerings, List requestedProductIds, List notFoundProductIds) {
        this.offerings = offerings;
        this.requestedProductIds = requestedProductIds;
        this.notFoundProductIds = notFoundProductIds;
    }
}
