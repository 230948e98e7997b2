package app.mediacommon;

import android.os.Build;

public final class Strings {
    // The device, as media logs name it.
    public static final String description = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
