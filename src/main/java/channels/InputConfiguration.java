package channels;

import autofill.AutofillConfig;

/** The configuration a text input client is set with; autofill may be null. */
public final class InputConfiguration {
    public final AutofillConfig autofill;

    public InputConfiguration(AutofillConfig autofill) {
        this.autofill = autofill;
    }
}
