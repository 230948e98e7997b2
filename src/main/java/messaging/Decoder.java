package messaging;

/** Where decoded messages are meant to go. */
public class Decoder {
}
