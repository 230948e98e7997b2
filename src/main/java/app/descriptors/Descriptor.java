package app.descriptors;

/**
 * Describes the serialized form of a type: its elements, by index, with their names and
 * annotations.
 */
public interface Descriptor {
    int elementCount();

    String elementName(int index);

    Iterable elementAnnotations(int index);
}
