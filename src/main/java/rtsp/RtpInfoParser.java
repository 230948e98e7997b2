package rtsp;

import android.net.Uri;

import collections.Frame;
import collections.StringList;

import java.util.ArrayList;
import java.util.List;

import parsing.ParseException;

/**
 * Reads an RTP-Info header: for each track of a PLAY, its URI and the sequence number and RTP
 * time of its first packet.
 */
public final class RtpInfoParser {

    public static final class Entry {
        public final Uri uri;
        /** -1 when not given. */
        public final int sequence;
        /** -1 when not given. */
        public final long rtpTime;

        public Entry(Uri uri, int sequence, long rtpTime) {
            this.uri = uri;
            this.sequence = sequence;
            this.rtpTime = rtpTime;
        }
    }

    /** Each entry needs a url and a seq or rtptime; a relative url is taken below requestUri. */
    public static Frame parse(Uri requestUri, String header) throws ParseException {
        List<Object> entries = new ArrayList<>();
        for (String item : header.split(",")) {
            Uri uri = null;
            int sequence = -1;
            long rtpTime = -1;
            try {
                for (String attribute : item.split(";")) {
                    String[] pair = attribute.trim().split("=", 2);
                    String value = pair.length == 2 ? pair[1] : "";
                    switch (pair[0]) {
                        case "url":
                            uri = Uri.parse(value).isAbsolute() ? Uri.parse(value) : Uri.withAppendedPath(requestUri, value);
                            break;
                        case "seq":
                            sequence = Integer.parseInt(value);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(value);
                            break;
                        default:
                            break;
                    }
                }
            } catch (NumberFormatException e) {
                throw ParseException.create("Malformed RTP-Info: " + header, e);
            }
            if (uri == null || (sequence == -1 && rtpTime == -1)) {
                throw ParseException.create("Incomplete RTP-Info: " + header, null);
            }
            entries.add(new Entry(uri, sequence, rtpTime));
        }
        return StringList.copyOf(entries);
    }
}
