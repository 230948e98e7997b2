/*
 * Joins a list's items through CollectionUtils.joinToString, using the stored separator with an
 * empty prefix and postfix. kind is kept but never read by join.
 */
package support;

import collections.CollectionUtils;

import java.util.List;

/**
 * Joins items' text with a separator.
 */
public final class LineJoiner {
    public final String separator;
    public final int kind;

    public LineJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(List<?> items) {
        return CollectionUtils.joinToString(items, separator, "", "", null, 0);
    }
}
