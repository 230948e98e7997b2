// Stands in for the Play services Block Store client: keeps the stored bytes in memory, per process.
package P2;

import android.app.Application;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 extends F2.f_2 {
    public static final A4.b_2 i = new A4.b_2();
    /** The stored bytes by key. */
    public static final Map<String, byte[]> j = new ConcurrentHashMap<>();

    public a_2(Application application, A4.b_2 api, F2.a_2 options, F2.e settings) {
    }
}
