package app.common;

import app.descriptors.BuiltDescriptor;
import app.enums.EnumSerializer;
import app.functions.Callback;
import app.runtime.FunctionBase;

import kotlin.Unit;

/**
 * A one-argument action chosen by kind. Kind 14 adds an element per constant of the
 * EnumSerializer target to the descriptor being built; any other kind hands the argument on to
 * the Callback target.
 */
public final class IndexedLambda extends FunctionBase implements Callback {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind != 14) {
            return ((Callback) this.target).invoke(arg);
        }
        BuiltDescriptor builder = (BuiltDescriptor) arg;
        for (Enum value : (Enum[]) ((EnumSerializer) this.target).values) {
            builder.addElement(value.name(), false);
        }
        return Unit.INSTANCE;
    }
}
