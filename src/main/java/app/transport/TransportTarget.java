package app.transport;

/**
 * Where events go: the name of the backend that sends them.
 */
public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
