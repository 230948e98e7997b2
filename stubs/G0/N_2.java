// Stands in for the media library's ParsableBitArray: reads bits from a byte array, zeros past its limit.
package G0;

public final class N_2 {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    /** Reads from the byte array's current position up to its limit. */
    public void p(e0.r_2 bytes) {
        data = bytes.a_5;
        position = bytes.b * 8;
        limit = bytes.c * 8;
    }

    public int g(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            int bit = position < limit ? data[position >> 3] >> (7 - (position & 7)) & 1 : 0;
            value = value << 1 | bit;
        }
        return value;
    }

    /** Moves to the next byte boundary. */
    public void c() {
        position = (position + 7) & ~7;
    }
}
