package flow;

/** Resumed when a suspended call completes. */
public interface Completion {
}
