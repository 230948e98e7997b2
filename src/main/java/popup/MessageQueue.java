package popup;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** The cascade of shown menus, first to last, and the handler that delays hover actions. */
public final class MessageQueue {
    public final Handler handler;
    public final List<Item> items = new ArrayList<>();

    public MessageQueue(Handler handler) {
        this.handler = handler;
    }
}
