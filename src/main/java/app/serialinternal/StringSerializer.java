/*
 * Serializes a plain string as one primitive value with no structure around it.
 */
package app.serialinternal;

import app.descriptors.BuiltDescriptor;
import app.descriptors.Descriptor;
import app.encoding.ValueDecoder;
import app.encoding.ValueEncoder;
import app.serialization.ValueSerializer;

public final class StringSerializer implements ValueSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    /**
     * One descriptor, named kotlin.String, is shared by every use.
     */
    private static final BuiltDescriptor descriptor = new BuiltDescriptor("kotlin.String");

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // A value that is not a String fails the cast with ClassCastException.
        encoder.encodeString((String) value);
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}
