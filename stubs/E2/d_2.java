// Stands in for a Play services feature descriptor.
package E2;

public final class d_2 {
}
