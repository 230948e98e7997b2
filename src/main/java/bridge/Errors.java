package bridge;

import android.util.Log;

/**
 * Reports errors of the Flutter callbacks that could not be sent.
 */
public final class Errors {

    public static void report(String code, String message, String details) {
        Log.e("Errors", code + ": " + message + (details.isEmpty() ? "" : " " + details));
    }

    public static void reportError(String code, String message, String details) {
        report(code, message, details);
    }
}
