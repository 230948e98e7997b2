package subtitles;

/**
 * Parses subtitle text.
 */
public interface TextParser {
}
