// Stands in for androidx.profileinstaller's startup initializer; there is no ART runtime here to install a profile for.
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileInstallerInitializer {

    /** Installs the startup profile: nothing to install without ART. */
    public static void writeProfile(Context context) {
    }
}
