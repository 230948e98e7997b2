// Stands in for the media library's default audio capabilities.
package k0;

public final class J_2 {
    public static final J_2 a = new J_2();
}
