package app.purchases;

import app.common.PeriodId;
import app.media.TimelinePeriod;
import app.player.PlaybackEngine;

import collections.StringList;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows the player's queue of media periods: which one plays, which one is read, which one is
 * current, and which of them the player's timeline holds.
 */
public final class PeriodQueueTracker {
    public StringList queue = StringList.empty();
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    public final TimelinePeriod period = new TimelinePeriod();
    public List<Object> timeline = Collections.emptyList();
    /** The tracked periods that the timeline holds. */
    public final Set<PeriodId> periodsInTimeline = new LinkedHashSet<>();

    /**
     * The queued period that the player is playing now, or, with an empty queue, the playing
     * period when it is the player's; else null. period is filled with the player's period.
     */
    public static PeriodId findCurrentPeriod(Object player, StringList queue, PeriodId playing, TimelinePeriod period) {
        PlaybackEngine engine = (PlaybackEngine) player;
        List<Object> timeline = engine.currentTimeline();
        period.uid = timeline.isEmpty() ? null : timeline.get(engine.currentPeriodIndex());
        for (Object queued : queue) {
            if (((PeriodId) queued).uid.equals(period.uid)) {
                return (PeriodId) queued;
            }
        }
        if (queue.isEmpty() && playing != null && playing.uid.equals(period.uid)) {
            return playing;
        }
        return null;
    }

    public void updateTimeline(List<Object> timeline) {
        this.timeline = timeline;
        periodsInTimeline.clear();
        keepIfInTimeline(playingPeriod);
        keepIfInTimeline(readingPeriod);
        keepIfInTimeline(currentPeriod);
        for (Object queued : queue) {
            keepIfInTimeline((PeriodId) queued);
        }
    }

    private void keepIfInTimeline(PeriodId id) {
        if (id != null && timeline.contains(id.uid)) {
            periodsInTimeline.add(id);
        }
    }
}
