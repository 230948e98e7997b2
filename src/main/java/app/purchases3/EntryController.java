package app.purchases3;

import app.notifications.ChangeNotifier;
import app.purchases.StoredEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes entries into its sink and tells its notifier when they changed.
 */
public final class EntryController {
    public final List<StoredEntry> entrySink = new ArrayList<>();
    public final NotifierHolder notifierHolder = new NotifierHolder();

    public static final class NotifierHolder {
        public Object notifier = new ChangeNotifier();
    }
}
