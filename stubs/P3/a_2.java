// Stands in for the purchases library's cache lifetimes: i holds the foreground and background ones (ms).
package P3;

public final class a_2 {
    public static final long[] i = {b_2.c_3 * 60_000L, 24 * 3_600_000L};
}
