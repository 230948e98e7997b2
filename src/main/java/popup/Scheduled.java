package popup;

import app.misc.WrapperAdapter;

/** Run once the pointer has rested on an item: closes the menus shown after the hovered one. */
public final class Scheduled implements Runnable {
    public final WrapperAdapter adapter;
    public final Item next;
    public final Token token;
    public final Message message;

    public Scheduled(WrapperAdapter adapter, Item next, Token token, Message message) {
        this.adapter = adapter;
        this.next = next;
        this.token = token;
        this.message = message;
    }

    @Override
    public void run() {
        if (next != null) {
            java.util.List<Item> items = ((MessageQueue) adapter.target).items;
            int index = items.indexOf(next);
            if (index >= 0) {
                items.subList(index, items.size()).clear();
            }
        }
    }
}
