package app.core;

/**
 * Told the outcome of scheduling a transport event.
 */
public interface ScheduleCallback {
}
