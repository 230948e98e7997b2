// Stands in for androidx.core.util.Pools.SimplePool of the given size.
package I;

public final class c {
    public c(int maxPoolSize) {
    }
}
