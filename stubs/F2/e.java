// Stands in for Play services' API settings: b is the default.
package F2;

public final class e {
    public static final e b = new e();
}
