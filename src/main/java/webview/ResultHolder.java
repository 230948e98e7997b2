package webview;

/**
 * Takes the outcome of a callback message sent to Flutter: the reply, or the error it came back
 * with.
 */
public final class ResultHolder {
    public final int kind;
    public Object result;
    public RuntimeException error;

    public ResultHolder(int kind) {
        this.kind = kind;
    }
}
