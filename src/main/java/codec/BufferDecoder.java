package codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Decodes a binary message as UTF-8 text; a null message stays null. */
public final class BufferDecoder {
    public static final BufferDecoder INSTANCE = new BufferDecoder();

    public static String decode(ByteBuffer buffer) {
        return buffer == null ? null : StandardCharsets.UTF_8.decode(buffer).toString();
    }
}
