package app.events;

/**
 * Where events go on to the Flutter side.
 */
public interface EventSink {
    void emit(Object event);
}
