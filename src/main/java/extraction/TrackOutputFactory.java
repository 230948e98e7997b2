package extraction;

/**
 * Gives the track that a given track id and type is written to.
 */
public interface TrackOutputFactory {
    TrackSink track(int trackId, int trackType);
}
