package app.descriptors;

import app.enums.GeneratedDescriptor;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A descriptor made by DescriptorBuilder: its kind, its type parameters, and elements each with
 * a descriptor of its own.
 */
public final class BuiltDescriptor extends GeneratedDescriptor {
    public final Object kind;
    public final List<Descriptor> typeParameters;
    private final List<Descriptor> elementDescriptors = new ArrayList<>();

    public BuiltDescriptor(String serialName, Object kind, Descriptor[] typeParameters) {
        super(serialName, 0);
        this.kind = kind;
        this.typeParameters = Arrays.asList(typeParameters);
    }

    /** Adds an element described by descriptor, with its annotations. */
    public void element(String name, Descriptor descriptor, List<Annotation> annotations) {
        addElement(name, false);
        this.elementDescriptors.add(descriptor);
        for (Annotation annotation : annotations) {
            pushAnnotation(annotation);
        }
    }

    public Descriptor elementDescriptor(int index) {
        return this.elementDescriptors.get(index);
    }
}
