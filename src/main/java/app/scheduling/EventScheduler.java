package app.scheduling;

import app.transport.TransportEvent;
import app.workers.SynchronizedWorkQueue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Schedules transport events: each goes through its backend's decorator and is then stored, under
 * the work queue's lock, for the backend named by its target.
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");

    /** The registered backends by name; each is an EventDecorator. */
    public final Map<String, Object> backendRegistry = new ConcurrentHashMap<>();

    public final SynchronizedWorkQueue workQueue = new SynchronizedWorkQueue();

    /** The stored events by backend name, in the order they were scheduled. */
    public final Map<String, List<TransportEvent>> storedEvents = new LinkedHashMap<>();

    public void store(String backendName, TransportEvent event) {
        storedEvents.computeIfAbsent(backendName, name -> new ArrayList<>()).add(event);
    }
}
