/*
 * Keeps the event sink together with the connectivity manager, wrapped in a ServiceHolder, so both
 * can be reached from this object.
 */
package app.connectivity;

import app.events.EventSink;

/**
 * Sends the active network's state to the sink (DispatchRunnable task 8).
 */
public final class ConnectivityCheck {
    public final EventSink sink;
    public final ServiceHolder serviceHolder;

    /**
     * The manager is taken as a plain Object and stored untyped.
     */
    public ConnectivityCheck(EventSink sink, Object connectivityManager) {
        this.sink = sink;
        this.serviceHolder = new ServiceHolder(connectivityManager);
    }

    public static final class ServiceHolder {
        public final Object service;

        public ServiceHolder(Object service) {
            this.service = service;
        }
    }
}
