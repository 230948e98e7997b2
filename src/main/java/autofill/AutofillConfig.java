package autofill;

/** The autofill part of an input configuration, with the client's initial editing state. */
public final class AutofillConfig {
    public final Object editState;

    public AutofillConfig(Object editState) {
        this.editState = editState;
    }
}
