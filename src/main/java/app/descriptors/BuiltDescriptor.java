package app.descriptors;

import app.enums.GeneratedDescriptor;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A descriptor made by DescriptorBuilder or SharedCallbacks.buildClassDescriptor: its kind (null
 * for a class), its type parameters, and elements each with a descriptor of its own.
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

    /** A class descriptor with no type parameters. */
    public BuiltDescriptor(String serialName) {
        this(serialName, null, new Descriptor[0]);
    }

    /** Adds an element described by descriptor, with its annotations. */
    public void element(String name, Descriptor descriptor, List<Annotation> annotations) {
        addElement(name, false);
        this.elementDescriptors.add(descriptor);
        for (Annotation annotation : annotations) {
            pushAnnotation(annotation);
        }
    }

    /** Adds an element with no descriptor or annotations. */
    public void element(String name) {
        element(name, null, Collections.emptyList());
    }

    public Descriptor elementDescriptor(int index) {
        return this.elementDescriptors.get(index);
    }
}
