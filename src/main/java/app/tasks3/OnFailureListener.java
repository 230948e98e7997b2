/*
 * Callback for a task that ended with an exception, receiving that Exception.
 */
package app.tasks3;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
