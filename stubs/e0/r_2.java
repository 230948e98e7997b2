// Stands in for the media library's ParsableByteArray: big-endian reads over a byte array.
package e0;

public final class r_2 {
    public byte[] a_5 = new byte[0];
    /** The read position. */
    public int b;
    /** The limit of readable data. */
    public int c;

    public void L(byte[] data, int limit) {
        a_5 = data;
        c = limit;
        b = 0;
    }

    /** Resets to an empty buffer of the given limit, reusing the array when it is large enough. */
    public void K(int limit) {
        if (a_5.length < limit) {
            a_5 = new byte[limit];
        }
        c = limit;
        b = 0;
    }

    public void N(int position) {
        b = position;
    }

    public int a() {
        return c - b;
    }

    public int A() {
        return a_5[b++] & 0xFF;
    }

    public int H() {
        return A() << 8 | A();
    }

    public int D() {
        return A() << 16 | H();
    }

    public void O(int count) {
        b += count;
    }

    public void l(byte[] target, int offset, int length) {
        System.arraycopy(a_5, b, target, offset, length);
        b += length;
    }
}
