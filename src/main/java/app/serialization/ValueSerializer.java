/*
 * The contract TargetingContextSerializer and StringSerializer implement: decode, encode and
 * describe a value.
 */
package app.serialization;

import app.descriptors.Descriptor;
import app.encoding.ValueDecoder;
import app.encoding.ValueEncoder;

public interface ValueSerializer {
    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);

    Descriptor getDescriptor();
}
