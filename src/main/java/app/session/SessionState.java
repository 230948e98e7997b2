package app.session;

import app.notifications.ChangeNotifier;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A session's name and the controller that keeps its entries' saved states.
 */
public final class SessionState {
    public String currentName;
    public final Controller controller = new Controller();

    public static final class Controller {
        public final Manager manager = new Manager();
        /** Set when a saved state was stored and is not written out yet. */
        public boolean dirty;
        public final ChangeNotifier notifier = new ChangeNotifier();

        /** Tells the observers that the session changed. */
        public void refresh() {
            notifier.notifyChanged();
        }
    }

    public static final class Manager {
        public final Registry registry = new Registry();
    }

    public static final class Registry {
        public final Map<Object, Object> statesById = new LinkedHashMap<>();
    }
}
