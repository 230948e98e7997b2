package popup;

/** A menu shown in the cascade. */
public final class Item {
    public final Message message;

    public Item(Message message) {
        this.message = message;
    }
}
