// Stands in for a dependency-injection factory: get() makes a value.
package r2;

public interface b_2 {
    Object get();
}
