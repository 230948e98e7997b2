package remote;

/** A call run against a connected remote service client, completing the given task source. */
public interface EventSink {
    void writeToBlockstore(Object client, Object taskSource);
}
