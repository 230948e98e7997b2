package app.registry;

import android.app.Application;
import android.provider.Settings;

/**
 * Reads the values of the device attributes.
 */
public final class EntryRegistry {

    /**
     * The application attribute's value: the device's Android id, or null when it has none.
     */
    public static String attributeValue(Application application) {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
