package app.enums;

import app.descriptors.Descriptor;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * A descriptor whose elements are added one by one, each with its annotations.
 */
public class GeneratedDescriptor implements Descriptor {
    public final String serialName;
    private final List<String> names;
    private final List<List<Annotation>> annotations;

    public GeneratedDescriptor(String serialName, int elementsCount) {
        this.serialName = serialName;
        this.names = new ArrayList<>(elementsCount);
        this.annotations = new ArrayList<>(elementsCount);
    }

    /** Adds an element with no annotations; isOptional says whether a value may leave it out. */
    public void addElement(String name, boolean isOptional) {
        this.names.add(name);
        this.annotations.add(new ArrayList<>());
    }

    /** Adds an annotation to the element added last. */
    public void pushAnnotation(Annotation annotation) {
        this.annotations.get(this.annotations.size() - 1).add(annotation);
    }

    @Override
    public int elementCount() {
        return this.names.size();
    }

    @Override
    public String elementName(int index) {
        return this.names.get(index);
    }

    @Override
    public Iterable elementAnnotations(int index) {
        return this.annotations.get(index);
    }

    @Override
    public String toString() {
        return this.serialName + this.names.toString().replace('[', '(').replace(']', ')');
    }
}
