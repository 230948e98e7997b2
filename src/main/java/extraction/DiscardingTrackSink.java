package extraction;

/**
 * A track that keeps nothing written to it.
 */
public final class DiscardingTrackSink implements TrackSink {
}
