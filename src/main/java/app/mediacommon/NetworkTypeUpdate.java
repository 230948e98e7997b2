package app.mediacommon;

import app.bandwidth.MeterReference;

import java.lang.ref.WeakReference;

/**
 * A network type change for the meter, if it is still referenced (DispatchRunnable task 16).
 */
public final class NetworkTypeUpdate {
    public final WeakReference<MeterReference> listenerRef;
    public final Observer observer;

    public NetworkTypeUpdate(MeterReference listener, Observer observer) {
        this.listenerRef = new WeakReference<>(listener);
        this.observer = observer;
    }

    public interface Observer {
        int getNetworkType();
    }
}
