// Stands in for Play services' Preconditions.checkNotEmpty.
package H2;

public final class q_2 {
    public static String b(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
