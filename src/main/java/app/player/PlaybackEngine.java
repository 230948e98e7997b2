package app.player;

import java.util.List;

/**
 * The player as the period queue tracker sees it: its timeline, as the uids of its periods in
 * order, and the index of the period it is playing.
 */
public interface PlaybackEngine {
    List<Object> currentTimeline();

    int currentPeriodIndex();
}
