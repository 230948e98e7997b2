package app.outcomes;

/**
 * How a platform call ended; name() is the result name sent for it.
 */
public interface Outcome {
    String name();
}
