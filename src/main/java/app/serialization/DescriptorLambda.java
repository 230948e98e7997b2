package app.serialization;

import app.descriptors.BuiltDescriptor;
import app.enums.GeneratedDescriptor;
import app.functions.Callback;
import app.runtime.FunctionBase;

import java.util.Collections;

import kotlin.Unit;

/**
 * Adds the elements of a descriptor being built. Kind 1 gives a sealed class's: "type", the
 * subclass's serial name, and "value", one of the subclasses.
 */
public final class DescriptorLambda extends FunctionBase implements Callback {
    public final SealedSerializer serializer;
    public final int kind;

    public DescriptorLambda(SealedSerializer serializer, int kind) {
        super(1);
        this.serializer = serializer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        BuiltDescriptor builder = (BuiltDescriptor) arg;
        String[] names = this.serializer.subclassNames;
        GeneratedDescriptor value = new GeneratedDescriptor("Sealed<" + builder.serialName + ">", names.length);
        for (String name : names) {
            value.addElement(name, false);
        }
        builder.element("type", new GeneratedDescriptor("kotlin.String", 0), Collections.emptyList());
        builder.element("value", value, Collections.emptyList());
        return Unit.INSTANCE;
    }
}
