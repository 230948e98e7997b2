package app.functions;

/**
 * A function of one argument.
 */
public interface Callback {
    Object invoke(Object arg);
}
