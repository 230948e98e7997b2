package app.playservices;

/**
 * Play services are not installed on the device.
 */
public final class PlayServicesMissingException extends Exception {
    public PlayServicesMissingException(String message) {
        super(message);
    }
}
