package app.transport;

/**
 * An event to send through a transport backend.
 */
public final class TransportEvent {
    public final String name;

    public TransportEvent(String name) {
        this.name = name;
    }
}
