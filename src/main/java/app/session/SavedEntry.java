package app.session;

/**
 * An entry of a session with its id and the state it saved, if any.
 */
public final class SavedEntry {
    private final Object id;
    private final Object state;

    public SavedEntry(Object id, Object state) {
        this.id = id;
        this.state = state;
    }

    public Object savedState() {
        return state;
    }

    public Object entryId() {
        return id;
    }
}
