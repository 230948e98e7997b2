package rtsp;

import app.billing.ChannelHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import media.MediaPlayerState;

import multimaps.BuilderMap;
import multimaps.ValueBuilder;

/**
 * The headers of an RTSP message: each name with its values in the order they were added. Names
 * are kept in their canonical form.
 */
public final class Headers {
    private static final String[] NAMES = {"Accept", "Accept-Encoding", "Accept-Language", "Allow", "Authorization",
        "Bandwidth", "Blocksize", "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language",
        "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "From", "If-Modified-Since",
        "Last-Modified", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "Referer", "Require",
        "Retry-After", "RTP-Info", "Scale", "Server", "Session", "Speed", "Supported", "Timestamp", "Transport",
        "Unsupported", "User-Agent", "Vary", "Via", "WWW-Authenticate"};

    public final Map<String, List<String>> fields;

    /** The headers that builder's putAttribute calls collected. */
    public Headers(ChannelHandler builder) {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        BuilderMap entries = (BuilderMap) ((MediaPlayerState) builder.delegate).value;
        if (entries != null) {
            for (Map.Entry<String, ValueBuilder> entry : entries.entrySet()) {
                fields.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
            }
        }
        this.fields = Collections.unmodifiableMap(fields);
    }

    /** The standard spelling of a known header name, whatever its case; other names as given. */
    public static String normalizeName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    /** The first value of the header, or null when it is absent. */
    public String value(String name) {
        List<String> values = fields.get(normalizeName(name));
        return values == null ? null : values.get(0);
    }
}
