package app.outcomes;

/**
 * The link used has expired; a new one went to the (obfuscated) email address.
 */
public final class EmailOutcome implements Outcome {
    public final String obfuscatedEmail;

    public EmailOutcome(String obfuscatedEmail) {
        this.obfuscatedEmail = obfuscatedEmail;
    }

    @Override
    public String name() {
        return "EXPIRED";
    }
}
