// Stands in for the state of the media library's PGS cue builder: bitmap data, palette, sizes.
package g1;

public final class a_2 {
    public final e0.r_2 a = new e0.r_2();
    public final int[] b = new int[256];
    public boolean c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
}
