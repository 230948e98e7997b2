/*
 * A unit of work that its caller runs by calling execute.
 */
package app.tasks;

public interface PendingTask {
    void execute();
}
