// Stands in for the emoji library's lookup trie node: children by codepoint, the emoji ending here.
package T;

import java.util.HashMap;

public final class r_2 {
    public final HashMap<Integer, r_2> a;
    public n_2 b;

    public r_2(int capacity) {
        this.a = new HashMap<>(capacity);
    }

    /** Adds the emoji under its codepoints from start to end. */
    public void a(n_2 metadata, int start, int end) {
        int codepoint = metadata.a(start);
        r_2 child = a.get(codepoint);
        if (child == null) {
            child = new r_2(1);
            a.put(codepoint, child);
        }
        if (end > start) {
            child.a(metadata, start + 1, end);
        } else {
            child.b = metadata;
        }
    }
}
