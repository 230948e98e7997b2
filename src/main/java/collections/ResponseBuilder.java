package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the lines of an RTSP message in order.
 */
public final class ResponseBuilder {
    private final List<String> lines = new ArrayList<>();

    public ResponseBuilder add(String line) {
        lines.add(line);
        return this;
    }

    public Frame build() {
        return StringList.copyOf(lines);
    }
}
