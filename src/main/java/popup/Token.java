package popup;

/** An item of a menu. */
public final class Token {
}
