package app.mediacommon;

import app.analytics.ListenerEvent;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that get events in the order queued: queueEvent holds an event for every listener,
 * flushEvents delivers what is held. After release nothing is delivered. Open to subclasses, so
 * one kind of listener can be its own set.
 */
public class ListenerSet {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private boolean released;

    public interface Listener {
        void onEvent(int eventFlag, ListenerEvent event);
    }

    public synchronized void add(Listener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public synchronized void queueEvent(int eventFlag, ListenerEvent event) {
        for (Listener listener : listeners) {
            queued.add(() -> listener.onEvent(eventFlag, event));
        }
    }

    public void flushEvents() {
        Runnable next;
        while ((next = poll()) != null) {
            next.run();
        }
    }

    private synchronized Runnable poll() {
        return released ? null : queued.poll();
    }

    public synchronized void release() {
        released = true;
        listeners.clear();
        queued.clear();
    }
}
