package menu;

import popup.Message;
import popup.Token;

/** Told when the pointer enters and leaves an item of a menu. */
public interface Lifecycle {
    void scheduleMessage(Message menu, Token item);

    void cancelScheduled(Message menu, Token item);
}
