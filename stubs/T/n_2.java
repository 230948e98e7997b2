// Stands in for the emoji library's metadata of one emoji: item index of a repository's list.
package T;

import app.purchases4.PurchasesManager;
import D5.f_2;
import java.nio.ByteBuffer;

public final class n_2 {
    public final PurchasesManager a;
    public final int b;

    public n_2(PurchasesManager repository, int index) {
        this.a = repository;
        this.b = index;
    }

    /** The metadata item: entry b of the list (field 6) of the repository's metadata list. */
    public f_2 c() {
        U.b_2 list = (U.b_2) a.source;
        int entry = list.b(6) + 4 + b * 4;
        return new f_2(list.d, entry + list.d.getInt(entry));
    }

    /** The number of codepoints (the vector in the item's field 16). */
    public int b() {
        f_2 item = c();
        return item.a(16) == 0 ? 0 : item.d.getInt(item.b(16));
    }

    public int a(int index) {
        f_2 item = c();
        return item.d.getInt(item.b(16) + 4 + index * 4);
    }
}
