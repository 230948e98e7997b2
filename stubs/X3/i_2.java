// Stands in for the purchases library's API source list: b gives the first source of a type, e drops one.
package X3;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    private final List<a0_2> sources;

    public i_2(List<a0_2> sources) {
        this.sources = new ArrayList<>(sources);
    }

    public synchronized a0_2 b(Z_2 type) {
        for (a0_2 source : sources) {
            if (source.a == type) {
                return source;
            }
        }
        return null;
    }

    public synchronized void e(a0_2 source) {
        sources.remove(source);
    }
}
