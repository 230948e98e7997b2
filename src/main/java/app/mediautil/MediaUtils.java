/*
 * Media helpers for upper-casing that does not depend on the locale and for getting the system
 * audio service.
 */
package app.mediautil;

import android.content.Context;
import android.media.AudioManager;

import java.util.Locale;

public final class MediaUtils {
    public static String toUpperInvariant(String text) {
        // Locale.US keeps results the same on every device, so "i" becomes "I" even under a
        // Turkish locale.
        return text.toUpperCase(Locale.US);
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
