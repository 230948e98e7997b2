package popup;

/** A menu shown in a cascade of popups. */
public final class Message {
}
