package calls;

/**
 * A method call on a channel: the method's name and its arguments. A channel's holder keeps the
 * channel's name and its handler the same way.
 */
public final class CallHolder {
    public final Object name;
    public final Object payload;

    public CallHolder(Object name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
