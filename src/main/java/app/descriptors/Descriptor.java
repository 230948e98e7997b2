package app.descriptors;

/**
 * Describes a serialized structure: its elements by index, with their names and annotations.
 */
public interface Descriptor {
    int elementCount();

    Iterable elementAnnotations(int index);

    String elementName(int index);
}
