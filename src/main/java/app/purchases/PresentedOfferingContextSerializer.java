/*
 * Converts a PresentedOfferingContext to and from a structured encoding with three elements: a
 * required offering id at index 0, and a nullable presentation id and a nullable targeting context
 * at indices 1 and 2. Both directions use the same statically built descriptor. The nullable
 * elements go through nullable wrappers of the string and targeting-context serializers.
 */
package app.purchases;

import app.descriptors.BuiltDescriptor;
import app.descriptors.Descriptor;
import app.encoding.StructureDecoder;
import app.encoding.StructureEncoder;
import app.encoding.ValueDecoder;
import app.encoding.ValueEncoder;
import app.serialinternal.StringSerializer;
import app.serialization.ValueSerializer;
import app.serializers.Serializers;
import app.support.SharedCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class PresentedOfferingContextSerializer implements ValueSerializer {
    public static final PresentedOfferingContextSerializer INSTANCE = new PresentedOfferingContextSerializer();
    public static final ValueSerializer stringSerializer = Serializers.nullable(StringSerializer.INSTANCE);
    public static final ValueSerializer targetingContextSerializer = Serializers.nullable(TargetingContextSerializer.INSTANCE);

    public static final BuiltDescriptor descriptor;

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        BuiltDescriptor descriptor = PresentedOfferingContextSerializer.descriptor;
        StructureDecoder composite = decoder.beginStructure(descriptor);
        String offeringId = "";
        String presentationId = null;
        TargetingContext targetingContext = null;

        while (true) {
            // Reads elements in whatever order the decoder supplies until it returns -1. An
            // element that never appears keeps its starting value, and any index other than 0, 1
            // or 2 aborts with IllegalStateException.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }

            switch (index) {
                case 0 -> offeringId = composite.decodeStringElement(descriptor, 0);
                case 1 -> presentationId = (String) composite.decodeNullableElement(descriptor, 1, stringSerializer, null);
                case 2 -> targetingContext = (TargetingContext) composite.decodeNullableElement(descriptor, 2, targetingContextSerializer, null);
                default -> throw new IllegalStateException("Unexpected index: " + index);
            }
        }

        PresentedOfferingContext result = new PresentedOfferingContext(offeringId, presentationId, targetingContext);
        composite.endStructure(descriptor);
        return result;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        PresentedOfferingContext context = (PresentedOfferingContext) value;
        Intrinsics.checkNotNullParameter(context, "value");
        BuiltDescriptor descriptor = PresentedOfferingContextSerializer.descriptor;
        StructureEncoder composite = encoder.beginStructure(descriptor);
        // Writes the three elements in index order, each with the same serializer the decoder uses
        // for that index.
        composite.encodeStringElement(descriptor, 0, context.offeringId);
        composite.encodeNullableElement(descriptor, 1, stringSerializer, context.presentationId);
        composite.encodeNullableElement(descriptor, 2, targetingContextSerializer, context.targetingContext);
        composite.endStructure(descriptor);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Built once when the class loads, after the element serializers declared above are
        // initialised.
        descriptor = SharedCallbacks.buildClassDescriptor("PresentedOfferingContext", new Descriptor[0], DescriptorBuilders.presentedOfferingContext);
    }
}
