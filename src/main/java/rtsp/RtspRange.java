/*
 * Parses an RTSP Range header in normal play time into start and end milliseconds; unset stands
 * for a range that starts at zero and has no end.
 */
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.ParseException;

/**
 * A play range in normal play time, in milliseconds; endMs is -1 when the range is open.
 */
public final class RtspRange {
    public static final RtspRange unset = new RtspRange(0, -1);

    private static final Pattern NPT = Pattern.compile("npt=(now|\\d+(?:\\.\\d+)?)-(\\d+(?:\\.\\d+)?)?");

    public final long startMs;
    public final long endMs;

    public RtspRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /** "npt=10.5-20" or "npt=now-"; other forms are not supported. */
    public static RtspRange parse(String header) throws ParseException {
        Matcher m = NPT.matcher(header);
        // matches() must cover the whole header, so any extra parameters after the range make
        // parse throw.
        if (!m.matches()) {
            throw ParseException.create("Unsupported Range: " + header, null);
        }
        // A start of "now" counts as 0. For example, "npt=10.5-20" gives startMs 10500 and endMs
        // 20000.
        long startMs = m.group(1).equals("now") ? 0 : toMs(m.group(1));
        long endMs = m.group(2) == null ? -1 : toMs(m.group(2));
        // An end equal to the start is accepted.
        if (endMs != -1 && endMs < startMs) {
            throw ParseException.create("Range ends before it starts: " + header, null);
        }
        return new RtspRange(startMs, endMs);
    }

    private static long toMs(String seconds) {
        return Math.round(Double.parseDouble(seconds) * 1000);
    }
}
