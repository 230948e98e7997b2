package consumers;

/** Takes the values handed to it. */
public interface ValueConsumer {
    void accept(Object value);
}
