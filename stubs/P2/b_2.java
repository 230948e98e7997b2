// Stands in for the Block Store's feature descriptors.
package P2;

import E2.d_2;

public final class b_2 {
    public static final d_2 a = new d_2();
    public static final d_2 b = new d_2();
    public static final d_2 d = new d_2();
}
