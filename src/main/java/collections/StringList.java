package collections;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.RandomAccess;

/**
 * An immutable list of items, such as the lines of an RTSP message or the values of one header.
 */
public final class StringList extends AbstractList<Object> implements Frame, RandomAccess {
    private static final StringList EMPTY = new StringList(new Object[0]);

    private final Object[] items;

    private StringList(Object[] items) {
        this.items = items;
    }

    public static StringList empty() {
        return EMPTY;
    }

    /** The items in their order; a StringList is returned as it is. */
    public static StringList copyOf(Collection<?> items) {
        return items instanceof StringList ? (StringList) items : new StringList(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Iterator<Object> iterate() {
        return iterator();
    }
}
