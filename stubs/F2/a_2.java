// Stands in for Play services' API options.
package F2;

public final class a_2 {
}
