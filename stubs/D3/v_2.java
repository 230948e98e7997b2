// Stands in for the purchases library's customer info: n lazily gives its set of purchased products.
package D3;

import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class v_2 {
    public final Lazy n;

    public v_2(Set products) {
        this.n = LazyKt.lazyOf(products);
    }
}
