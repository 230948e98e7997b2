package app.network;

/**
 * Refreshes the connection when its monitor sees the network available (DispatchRunnable task 7).
 */
public abstract class ConnectionWatcher {
    public NetworkMonitor monitor;

    public abstract void refresh();
}
