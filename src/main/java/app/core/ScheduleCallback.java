package app.core;

/**
 * Told the outcome of scheduling a transport event.
 */
public interface ScheduleCallback {
    /** error is null when the event was scheduled. */
    void onSchedule(Exception error);
}
