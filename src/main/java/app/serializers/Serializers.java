package app.serializers;

import app.serialization.ValueSerializer;

public final class Serializers {
    /**
     * The serializer of a nullable value. Nullable elements are written and read with their null
     * by the element calls, so the serializer itself only ever sees values.
     */
    public static ValueSerializer nullable(ValueSerializer serializer) {
        return serializer;
    }
}
