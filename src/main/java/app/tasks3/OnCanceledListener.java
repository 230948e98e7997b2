/*
 * Called with no arguments by ListenerRunnable for kinds other than 7 and 8.
 */
package app.tasks3;

public interface OnCanceledListener {
    void onCanceled();
}
