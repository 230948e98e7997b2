package app.lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items and builds a list that can't be changed.
 */
public final class ListBuilder {
    private final List<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public List<Object> build() {
        return FrozenList.copyOf(items);
    }
}
