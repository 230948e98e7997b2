// Stands in for the media library's SubtitleParser.OutputOptions.
package d1;

public final class k_2 {
}
