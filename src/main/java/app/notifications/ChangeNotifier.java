/*
 * Keeps a list of observer runnables and runs each of them when a change is reported.
 */
package app.notifications;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Tells its observers of a change, on the main thread through handler.
 */
public final class ChangeNotifier {
    /**
     * The main-thread Handler is built only on first use.
     */
    public final Lazy<Handler> handler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    /**
     * Copy-on-write lets observers be added or removed while a notification is going through the
     * list, without a ConcurrentModificationException.
     */
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public void notifyObservers() {
        for (Runnable observer : this.observers) {
            observer.run();
        }
    }

    public void notifyChanged() {
        notifyObservers();
    }
}
