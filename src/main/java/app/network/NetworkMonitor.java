/*
 * Reports whether the network is available to a ConnectionWatcher.
 */
package app.network;

public interface NetworkMonitor {
    boolean isAvailable();
}
