/*
 * Holds one shared MainThreadExecutor, created when the class is first loaded.
 */
package app.tasks3;

import app.executors.MainThreadExecutor;

public abstract class TaskExecutors {

    public static final MainThreadExecutor MAIN_EXECUTOR = new MainThreadExecutor();
}
