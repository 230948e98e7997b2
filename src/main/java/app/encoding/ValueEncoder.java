/*
 * Writes one value, either a plain string or a structure whose elements go through a
 * StructureEncoder.
 */
package app.encoding;

import app.descriptors.Descriptor;

public interface ValueEncoder {
    StructureEncoder beginStructure(Descriptor descriptor);

    void encodeString(String value);
}
