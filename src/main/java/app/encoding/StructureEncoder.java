package app.encoding;

import app.descriptors.Descriptor;
import app.serialization.ValueSerializer;

/**
 * Writes the elements of one structure, by descriptor index. A nullable element may be null.
 */
public interface StructureEncoder {
    void encodeStringElement(Descriptor descriptor, int index, String value);

    void encodeIntElement(Descriptor descriptor, int index, int value);

    void encodeNullableElement(Descriptor descriptor, int index, ValueSerializer serializer, Object value);

    void endStructure(Descriptor descriptor);
}
