package extraction;

/**
 * Receives what an extractor finds: a track for each id, events, and the end of the tracks.
 */
public interface ExtractorSink {
    TrackSink track(int trackId, int trackType);

    void onEvent(Event event);

    void finish();
}
