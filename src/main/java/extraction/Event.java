package extraction;

/**
 * Something an extractor reports about its stream.
 */
public class Event {
}
