package app.checks;

public final class Checks {

    /**
     * Throws a NullPointerException with the message when obj is null.
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
}
