// Stands in for the transport runtime's work scheduler.
package v2;

public interface d_2 {
}
