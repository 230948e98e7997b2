package app.tasks3;

/**
 * Unchecked, so callers that catch IllegalStateException also catch this.
 */
public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public TaskStateException() {
    }

    public TaskStateException(String str) {
        super(str);
    }

    public TaskStateException(String str, Throwable th) {
        super(str, th);
    }
}
