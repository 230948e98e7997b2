package app.notifications;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its observers that something they follow has changed.
 */
public final class ChangeNotifier {
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public void notifyChanged() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
