package platformcalls;

/**
 * The answer to one method call: exactly one of these is called.
 */
public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
