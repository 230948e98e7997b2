package compat;

/** What takes the text input: its kind and the client or view id. */
public final class InputTarget {
    public final int kind;
    public final int id;

    /** The third argument is not kept. */
    public InputTarget(int kind, int id, int unused) {
        this.kind = kind;
        this.id = id;
    }
}
