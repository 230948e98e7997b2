/*
 * Lets a running job report that it has finished.
 */
package app.jobs;

public interface JobHandle {
    void complete();
}
