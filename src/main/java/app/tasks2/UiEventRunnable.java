package app.tasks2;

import java.util.Map;

/**
 * Sends one UI event to the plugin's event sink, on the thread that runs it (the UI thread). Kinds
 * 0 and 1 are the events for the first and the second id.
 */
public final class UiEventRunnable implements Runnable {
    public final int kind;
    public final PluginHandler handler;
    public final Map<String, Object> event;

    public UiEventRunnable(int kind, PluginHandler handler, Map<String, Object> event) {
        this.kind = kind;
        this.handler = handler;
        this.event = event;
    }

    @Override
    public void run() {
        handler.eventSink.send(event);
    }
}
