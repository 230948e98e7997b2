package app.analytics;

/**
 * An event for the listeners of a ListenerSet; kind tells which.
 */
public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
