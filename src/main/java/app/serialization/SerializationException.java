package app.serialization;

/**
 * A type or value that cannot be serialized as described.
 */
public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }
}
