/*
 * Holds one BandwidthMeter, fixed for the life of the reference.
 */
package app.bandwidth;

public final class MeterReference {
    public final BandwidthMeter meter;

    public MeterReference(BandwidthMeter meter) {
        this.meter = meter;
    }
}
