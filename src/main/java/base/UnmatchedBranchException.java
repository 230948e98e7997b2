package base;

/**
 * Thrown when a switch over an enum meets a constant it has no branch for.
 */
public final class UnmatchedBranchException extends RuntimeException {
}
