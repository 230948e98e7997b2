package locales;

import android.content.Context;

import java.util.Locale;

/**
 * The app's resources, looked up for a locale.
 */
public final class LocaleResources {
    public final Context context;

    public LocaleResources(Context context) {
        this.context = context;
    }

    /** The locale of an identifier such as "fr", "en-US" or "zh_Hans_CN". */
    public static Locale parseLocale(String identifier) {
        return Locale.forLanguageTag(identifier.replace('_', '-'));
    }
}
