package util;

import java.util.Locale;

public final class Strings {

    /** Formats the same way whatever the device's locale. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
