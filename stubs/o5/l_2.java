// Stands in for Flutter's MessageCodec: a encodes a message, b decodes one.
package o5;

import java.nio.ByteBuffer;

public interface l_2 {
    ByteBuffer a(Object message);

    Object b(ByteBuffer message);
}
