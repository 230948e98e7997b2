package values;

/**
 * Maps the timestamps of a stream, and is released when the stream ends.
 */
public interface Hook {
    long adjustTimestamp(long value);

    void release();
}
