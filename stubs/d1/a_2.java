// Stands in for the media library's CuesWithTiming: cues with their start and duration in microseconds.
package d1;

import java.util.List;

public final class a_2 {
    public final long a;
    public final long b;
    public final List c;

    public a_2(long startTimeUs, long durationUs, List cues) {
        this.a = startTimeUs;
        this.b = durationUs;
        this.c = cues;
    }
}
