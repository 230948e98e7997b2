// Stands in for a cached font's file set: its file key a and its files b.
package r4;

import java.util.List;

public final class c {
    public final Object a;
    public final List b;

    public c(Object key, List files) {
        this.a = key;
        this.b = files;
    }
}
