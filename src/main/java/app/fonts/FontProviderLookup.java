package app.fonts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import app.emoji.FontMetadataLoader;
import app.fontprovider.FontProviderHelper;

/**
 * Finds the device's emoji font provider: a system app's content provider that answers the
 * emoji font loading action.
 */
public final class FontProviderLookup {

    /** The loading setup for the first such provider, or null when the device has none. */
    public static Config find(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new Config(new FontMetadataLoader(context, request, new FontProviderHelper(), null));
            }
        }
        return null;
    }

    public static final class Config {
        public final FontMetadataLoader loader;

        Config(FontMetadataLoader loader) {
            this.loader = loader;
        }
    }
}
