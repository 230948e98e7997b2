package collections;

import java.util.Map;

/**
 * Header names, in their first-seen order, with all the values of each.
 */
public final class RtspHeaders {
    private final Map<String, StringList> values;

    public RtspHeaders(Map<String, StringList> values) {
        this.values = values;
    }

    public StringList keys() {
        return StringList.copyOf(values.keySet());
    }

    /** All values of the header, empty when it is absent. */
    public StringList get(String name) {
        StringList list = values.get(name);
        return list != null ? list : StringList.empty();
    }
}
