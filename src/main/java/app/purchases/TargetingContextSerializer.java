/*
 * Reads and writes a TargetingContext as a two-element structure, revision then ruleId, through a
 * class descriptor built once for all uses.
 */
package app.purchases;

import app.descriptors.BuiltDescriptor;
import app.descriptors.Descriptor;
import app.encoding.StructureDecoder;
import app.encoding.StructureEncoder;
import app.encoding.ValueDecoder;
import app.encoding.ValueEncoder;
import app.serialization.ValueSerializer;
import app.support.SharedCallbacks;

/**
 * Elements 0 revision and 1 ruleId.
 */
public final class TargetingContextSerializer implements ValueSerializer {
    public static final TargetingContextSerializer INSTANCE = new TargetingContextSerializer();
    private static final BuiltDescriptor descriptor = SharedCallbacks.buildClassDescriptor("TargetingContext", new Descriptor[0], DescriptorBuilders.targetingContext);

    @Override
    public Object deserialize(ValueDecoder decoder) {
        StructureDecoder composite = decoder.beginStructure(descriptor);
        int revision = 0;
        String ruleId = null;
        // Reads element indices until the decoder returns -1, so elements can arrive in any order;
        // an element that never arrives keeps its default, 0 for revision and null for ruleId.
        for (int index; (index = composite.decodeElementIndex(descriptor)) != -1; ) {
            switch (index) {
                case 0 -> revision = composite.decodeIntElement(descriptor, 0);
                case 1 -> ruleId = composite.decodeStringElement(descriptor, 1);
                default -> throw new IllegalStateException("Unexpected index: " + index);
            }
        }
        composite.endStructure(descriptor);
        // The constructor takes ruleId first, the reverse of the element order.
        return new TargetingContext(ruleId, revision);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        TargetingContext context = (TargetingContext) value;
        // Writes both elements in index order between beginStructure and endStructure, so
        // deserialize reads back the same fields.
        StructureEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeIntElement(descriptor, 0, context.revision);
        composite.encodeStringElement(descriptor, 1, context.ruleId);
        composite.endStructure(descriptor);
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}
