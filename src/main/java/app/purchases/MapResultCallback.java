package app.purchases;

import java.util.Map;

/**
 * Receives a map of results.
 */
public interface MapResultCallback {
    void onResult(Map<?, ?> result);
}
