package functions;

/**
 * Gives a value on demand. Implementers override either invoke or message; each defaults to the
 * other.
 */
public interface Supplier<T> {

    default T invoke() {
        return message();
    }

    default T message() {
        return invoke();
    }
}
