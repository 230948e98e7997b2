package events;

import app.analytics.ListenerEvent;

/**
 * An audio track's stream event: 15 asks for more data or tells of the track's tear-down, 16
 * tells that the presentation ended.
 */
public final class Event extends ListenerEvent {

    public Event(int kind) {
        super(kind);
    }
}
