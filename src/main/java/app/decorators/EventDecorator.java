package app.decorators;

import app.transport.TransportEvent;

/**
 * A transport backend's step that adds its own data to an event before it is stored.
 */
public interface EventDecorator {
    TransportEvent decorate(TransportEvent event);
}
