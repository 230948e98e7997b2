package purchases;

/**
 * The store purchases go through.
 */
public enum Store {
    PLAY_STORE,
    AMAZON
}
