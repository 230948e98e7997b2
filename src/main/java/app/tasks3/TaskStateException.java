/*
 * An IllegalStateException subtype with no-argument, message, and message-with-cause constructors
 * that pass straight to the superclass.
 */
package app.tasks3;

public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public TaskStateException() {
    }

    public TaskStateException(String message) {
        super(message);
    }

    public TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
