/*
 * A read-only list over a copy of the given strings.
 */
package lists;

import java.util.AbstractList;

/**
 * A fixed list of strings.
 */
public final class StringList extends AbstractList<String> {
    private final String[] items;

    public StringList(String... items) {
        // Cloning keeps later changes to the caller's array out of this list.
        this.items = items.clone();
    }

    @Override
    public String get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
