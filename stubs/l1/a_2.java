// Stands in for the media library's VobSub cue builder: SPU state and its run-length pixel decoding.
package l1;

import android.graphics.Rect;
import java.util.Arrays;

public final class a_2 {
    public final int[] a = new int[4];
    public boolean b;
    public boolean c;
    public int[] d;
    public int e;
    public int f;
    public Rect g;
    public int h = -1;
    public int i = -1;

    public static int a(int[] palette, int index) {
        return index < palette.length ? palette[index] : 0;
    }

    /** Replaces the colour's alpha by a 4-bit alpha. */
    public static int c(int color, int alpha) {
        return (color & 0xFFFFFF) | (alpha * 0x11) << 24;
    }

    /**
     * Decodes one interlaced field into argb: the first field fills the even lines, the second the
     * odd ones. Each code is 4, 8, 12 or 16 bits: a run length and a 2-bit colour index; a run of 0
     * fills the rest of the line, and each line ends on a byte boundary.
     */
    public void b(G0.N_2 bits, boolean firstField, Rect area, int[] argb) {
        int width = area.width();
        int x = 0;
        for (int y = firstField ? 0 : 1; y < area.height(); ) {
            int code = bits.g(4);
            for (int threshold = 0x4; code < threshold && threshold <= 0x40; threshold <<= 2) {
                code = code << 4 | bits.g(4);
            }
            int run = code >> 2;
            if (run == 0 || x + run > width) {
                run = width - x;
            }
            Arrays.fill(argb, y * width + x, y * width + x + run, a[code & 3]);
            x += run;
            if (x == width) {
                x = 0;
                y += 2;
                bits.c();
            }
        }
    }
}
