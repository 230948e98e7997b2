package app.purchases;

import app.notifications.ChangeNotifier;

/**
 * A posted action chosen by kind: 28 tells a ChangeNotifier's observers of the change.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind == 28) {
            ((ChangeNotifier) this.target).notifyObservers();
        }
    }
}
