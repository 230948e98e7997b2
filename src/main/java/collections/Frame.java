package collections;

import java.util.List;

/**
 * An immutable list: the lines of an RTSP message, or the entries parsed from a header.
 */
public interface Frame extends List<Object> {
}
