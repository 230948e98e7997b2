package app.lists;

import java.util.AbstractList;
import java.util.List;

/**
 * A list that can't be changed after it is made.
 */
public final class FrozenList extends AbstractList<Object> {
    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList copyOf(List<?> list) {
        return list instanceof FrozenList ? (FrozenList) list : new FrozenList(list.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
