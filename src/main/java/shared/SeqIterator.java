package shared;

import java.util.Iterator;
import java.util.List;

/**
 * Walks a list from an index on; it cannot change the list.
 */
public final class SeqIterator implements Iterator {
    private final List list;
    private int index;

    public SeqIterator(List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
