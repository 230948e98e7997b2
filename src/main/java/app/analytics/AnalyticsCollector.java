/*
 * Stamps each player event with a send time and hands it to a listener set, which queues and then
 * flushes it; the player and a period queue tracker are kept beside the listeners.
 */
package app.analytics;

import android.os.SystemClock;

import app.mediacommon.ListenerSet;
import app.player.PlaybackEngine;
import app.purchases.PeriodQueueTracker;

/**
 * Sends the player's events to the analytics listeners.
 */
public class AnalyticsCollector {
    public final ListenerSet listeners = new ListenerSet();
    public PlaybackEngine player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();

    /**
     * Uses elapsed time since boot, so event times are unaffected by changes to the wall clock.
     */
    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, AnalyticsEvent event) {
        // The time is set on the event before it is queued, so the queued event already carries
        // it.
        event.eventTime = eventTime;
        listeners.queueEvent(eventFlag, event);
        listeners.flushEvents();
    }
}
