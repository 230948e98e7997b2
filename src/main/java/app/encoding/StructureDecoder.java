package app.encoding;

import app.descriptors.Descriptor;
import app.serialization.ValueSerializer;

/**
 * Reads the elements of one structure: decodeElementIndex gives the next index, or -1 at the end.
 */
public interface StructureDecoder {
    int decodeElementIndex(Descriptor descriptor);

    String decodeStringElement(Descriptor descriptor, int index);

    int decodeIntElement(Descriptor descriptor, int index);

    Object decodeNullableElement(Descriptor descriptor, int index, ValueSerializer serializer, Object previous);

    void endStructure(Descriptor descriptor);
}
