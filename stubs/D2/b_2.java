// Stands in for the Block Store's retrieve request: the keys a, or every key when b.
package D2;

import java.util.List;

public final class b_2 {
    public final List a;
    public final boolean b;

    public b_2(List keys, boolean retrieveAll) {
        this.a = keys;
        this.b = retrieveAll;
    }
}
