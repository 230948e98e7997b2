package activity;

/** Receives the result of an activity started for a result. */
public interface Dispatcher {
    void handleOfferResult(Object result);
}
