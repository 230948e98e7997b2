package subtitles;

import media.TrackFormat;

/**
 * Makes subtitle parsers for the formats it supports.
 */
public interface SubtitleParserFactory {
    boolean supportsFormat(TrackFormat format);

    int cueBehavior(TrackFormat format);

    TextParser create(TrackFormat format);
}
