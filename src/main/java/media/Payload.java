package media;

/**
 * A value handed to a callback.
 */
public interface Payload {
}
