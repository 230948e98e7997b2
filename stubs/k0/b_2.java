// Stands in for the media library's default audio offload support.
package k0;

public final class b_2 {
    public static final b_2 c = new b_2();
}
