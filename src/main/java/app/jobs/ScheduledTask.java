/*
 * A Runnable job that a scheduler runs: run hands the event to the scheduler's store, filed under
 * the target's backend name.
 */
package app.jobs;

import app.scheduling.EventScheduler;
import app.transport.TransportEvent;
import app.transport.TransportTarget;

/**
 * A scheduler's job. Kind 2 stores a decorated event for its target's backend.
 */
public final class ScheduledTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final TransportEvent event;
    public final int kind;

    public ScheduledTask(EventScheduler scheduler, TransportTarget target, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The backend name of the target decides where the event is kept, so events for different
        // backends are stored apart.
        scheduler.store(target.backendName, event);
    }
}
