package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items in order, such as the lines of an RTSP message, and builds an immutable list of them.
 */
public final class ResponseBuilder {
    private final List<Object> lines = new ArrayList<>();

    public ResponseBuilder add(Object line) {
        lines.add(line);
        return this;
    }

    public Frame build() {
        return StringList.copyOf(lines);
    }
}
