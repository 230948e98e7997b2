// Stands in for a comparator (kind 12) that orders offering candidates by their combination c.
package B0;

import java.util.Comparator;

public final class c implements Comparator<m0.b_2> {
    public c(int kind) {
    }

    @Override
    public int compare(m0.b_2 first, m0.b_2 second) {
        return Integer.compare(first.c, second.c);
    }
}
