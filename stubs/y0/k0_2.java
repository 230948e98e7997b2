// Stands in for the media library's TrackGroup: a is its track count.
package y0;

public final class k0_2 {
    public int a;
}
