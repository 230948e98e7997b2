// Stands in for a flatbuffers Table (the emoji metadata item): field offsets through the vtable.
package D5;

import java.nio.ByteBuffer;

public class f_2 {
    /** The table's position in d. */
    public final int a;
    public final ByteBuffer d;

    public f_2(ByteBuffer buffer, int position) {
        this.d = buffer;
        this.a = position;
    }

    /** The offset of the field at vtableOffset from the table start, or 0 when it is absent. */
    public int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }

    /** The position of the vector that the field at vtableOffset points to (its length comes first). */
    public int b(int vtableOffset) {
        int at = a + a(vtableOffset);
        return at + d.getInt(at);
    }
}
