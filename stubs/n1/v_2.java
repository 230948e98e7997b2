// Stands in for the scheduler's provider.
package n1;

public interface v_2 {
    Object get();
}
