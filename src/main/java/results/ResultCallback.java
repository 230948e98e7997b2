package results;

/**
 * Receives a result.
 */
public interface ResultCallback {
    void onResult(Object value);
}
