package loader;

/**
 * Which fallbacks a failed load can still take: type 1 another location, type 2 another track.
 */
public interface RetryContext {
    boolean isAvailable(int type);
}
