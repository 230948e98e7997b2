package media;

/**
 * The player that a kind-1 channel is bound to. Its channel takes no calls.
 */
public final class PlayerHandle {
}
