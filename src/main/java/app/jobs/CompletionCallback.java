package app.jobs;

/**
 * Told once whether a job ended well.
 */
public interface CompletionCallback {
    void complete(boolean success);
}
