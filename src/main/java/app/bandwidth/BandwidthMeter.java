package app.bandwidth;

import android.content.Context;
import android.os.SystemClock;

/**
 * Estimates the bitrate of the current network. DispatchRunnable task 16 starts the estimate over
 * when the network type changes.
 */
public class BandwidthMeter {
    // Starting estimates in bit/s by network type: unknown, offline, wifi, 2G, 3G, 4G, ethernet,
    // other, cellular unknown, 5G standalone, 5G non-standalone.
    private static final long[] INITIAL_ESTIMATES = {1_000_000, 1_000_000, 6_000_000, 100_000, 700_000, 3_000_000, 8_000_000, 1_000_000, 1_000_000, 15_000_000, 8_000_000};

    public final Context context;
    public final boolean resetOnNetworkTypeChange;
    // Elapsed time comes from SystemClock.
    public final Object clock = SystemClock.class;
    public final SlidingPercentile slidingPercentile = new SlidingPercentile();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;
    public long[] lastSample;

    public BandwidthMeter(Context context, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }

    public long initialBitrateEstimate(int networkType) {
        return networkType >= 0 && networkType < INITIAL_ESTIMATES.length ? INITIAL_ESTIMATES[networkType] : INITIAL_ESTIMATES[0];
    }

    /**
     * Reports a sample: elapsed time, bytes and estimate. Nothing else listens, so it is kept.
     */
    public void notifyBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        lastSample = new long[]{elapsedMs, bytes, bitrate};
    }
}
