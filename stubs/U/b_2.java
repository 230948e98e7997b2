// Stands in for the emoji metadata list, the flatbuffers root table of an emoji font's metadata.
package U;

import java.nio.ByteBuffer;

public final class b_2 extends D5.f_2 {
    public b_2(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
