package app.purchases;

/**
 * The offering a purchase was presented from, with its presentation and targeting when known.
 */
public final class PresentedOfferingContext {
    public final String offeringId;
    public final String presentationId;
    public final TargetingContext targetingContext;

    public PresentedOfferingContext(String offeringId, String presentationId, TargetingContext targetingContext) {
        this.offeringId = offeringId;
        this.presentationId = presentationId;
        this.targetingContext = targetingContext;
    }
}
