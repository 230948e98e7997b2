package callbacks;

/**
 * A callback that identifiable items are bound to.
 */
public interface Callback {
}
