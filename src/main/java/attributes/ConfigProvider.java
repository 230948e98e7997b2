package attributes;

import android.app.Application;

import results.ResultCallback;

/**
 * Gathers the device attributes a store reports and hands them, as a map, to the consumer.
 */
public interface ConfigProvider {
    void fetchAttributes(Application applicationContext, ResultCallback consumer);
}
