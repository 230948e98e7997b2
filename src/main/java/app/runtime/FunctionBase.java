package app.runtime;

/**
 * Base of the function objects: keeps the number of arguments their invoke takes.
 */
public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
