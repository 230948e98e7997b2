package app.outcomes;

/**
 * Outcomes that carry nothing more.
 */
public enum SimpleOutcome implements Outcome {
    SUCCESS,
    CANCELED
}
