package app.builders;

import app.descriptors.BuiltDescriptor;
import app.descriptors.Descriptor;
import app.functions.Callback;

/**
 * Builds descriptors: builder is given the new descriptor to add its elements.
 */
public final class DescriptorBuilder {
    private DescriptorBuilder() {
    }

    public static BuiltDescriptor build(String serialName, Object kind, Descriptor[] typeParameters, Callback builder) {
        BuiltDescriptor descriptor = new BuiltDescriptor(serialName, kind, typeParameters);
        builder.invoke(descriptor);
        return descriptor;
    }
}
