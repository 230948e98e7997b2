package app.bandwidth;

import java.util.ArrayList;

/**
 * The weighted bandwidth samples the estimate is taken from.
 */
public final class SlidingPercentile {
    public final ArrayList<long[]> samples = new ArrayList<>();
    public int currentSortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
