// Stands in for Play services' no-options value: a.
package F2;

public final class b_2 {
    public static final a_2 a = new a_2();
}
