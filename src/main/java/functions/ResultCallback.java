package functions;

/** Receives a result. */
public interface ResultCallback {
    void invoke(Object value);
}
