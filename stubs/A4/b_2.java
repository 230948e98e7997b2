// Stands in for a Play services API descriptor.
package A4;

public final class b_2 {
}
