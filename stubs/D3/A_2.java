// Stands in for the media library's log helper under its short name.
package D3;

public final class A_2 {
    public static void v(String prefix, int value, String tag) {
        e0.a_2.t(tag, prefix + value);
    }
}
