// Stands in for the media library's SubtitleParser: parses one sample into cues for the output (a subtitles.TextParser).
package d1;

public interface l_2 extends subtitles.TextParser {
    void b(byte[] data, int offset, int length, k_2 outputOptions, e0.f_2 output);

    int z();
}
