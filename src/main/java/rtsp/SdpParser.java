package rtsp;

import collections.Frame;
import collections.StringList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import parsing.ParseException;

/**
 * Reads a session description (SDP).
 */
public final class SdpParser {

    /**
     * The session part first, then one part per media ("m=") line. Each part maps a field's
     * letter to its values in order, so "a" holds all the part's attributes.
     */
    public static Frame parse(String sdp) throws ParseException {
        List<Object> parts = new ArrayList<>();
        Map<String, List<String>> part = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=' || (part == null && line.charAt(0) != 'v')) {
                throw ParseException.create("Malformed SDP line: " + line, null);
            }
            String type = line.substring(0, 1);
            if (part == null || type.equals("m")) {
                part = new LinkedHashMap<>();
                parts.add(part);
            }
            part.computeIfAbsent(type, key -> new ArrayList<>()).add(line.substring(2));
        }
        if (parts.isEmpty()) {
            throw ParseException.create("Empty session description", null);
        }
        return StringList.copyOf(parts);
    }
}
