// Stands in for the transport runtime's event store.
package w2;

public interface d_2 {
}
