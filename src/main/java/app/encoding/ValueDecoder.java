/*
 * Reads one value, either a plain string or a structure whose elements come through a
 * StructureDecoder.
 */
package app.encoding;

import app.descriptors.Descriptor;

public interface ValueDecoder {
    StructureDecoder beginStructure(Descriptor descriptor);

    String decodeString();
}
