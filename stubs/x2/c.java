// Stands in for the transport runtime's synchronization guard.
package x2;

public interface c {
}
