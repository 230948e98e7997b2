package messaging;

/**
 * Method calls and their replies in the JSON message format.
 */
public final class JsonCallCodec {
    public static final JsonMessageFormat INSTANCE = JsonMessageFormat.INSTANCE;
}
