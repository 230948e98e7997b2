/*
 * Walks the font's table directory to find the "meta" table, then that table's data maps to find
 * an emoji entry, and returns the flatbuffers list's start. A font with no such table or entry
 * throws IOException.
 */
package app.emojimetadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Reads the emoji metadata of an OpenType font: the "emji" (older) or "Emji" entry of its "meta"
 * table, a flatbuffers metadata list.
 */
public final class MetadataReader {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x656D6A69;
    private static final int EMJI_TAG_CAPITAL = 0x456D6A69;

    public static U.b_2 read(MappedByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // The table count is an unsigned 16-bit value at byte 4 of the font header, so it is
        // masked to stay positive.
        int tables = buffer.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            // Table records begin after the 12-byte header and are 16 bytes each, so table 2's
            // record is at 12 + 2 * 16 = 44.
            int record = 12 + i * 16;
            if (buffer.getInt(record) != META_TAG) {
                continue;
            }
            // The table's offset is the third 32-bit field of its record.
            int meta = buffer.getInt(record + 8);
            // The meta table keeps its data map count at byte 12; its maps follow from byte 16, 12
            // bytes each.
            int maps = buffer.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + j * 12;
                int tag = buffer.getInt(map);
                if (tag == EMJI_TAG || tag == EMJI_TAG_CAPITAL) {
                    // A map's data offset is relative to the meta table's start.
                    int start = meta + buffer.getInt(map + 4);
                    // Flatbuffers data is little-endian; this switches the same buffer, so the
                    // offset at start is then read little-endian.
                    ByteBuffer list = buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The first int of the list is its root offset, added to start to get the
                    // list's absolute position.
                    return new U.b_2(list, start + list.getInt(start));
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
