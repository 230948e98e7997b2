package verification;

/**
 * The verifier used when signature checks are off.
 */
public final class DisabledVerifier implements SignatureVerifier {
    public static final DisabledVerifier INSTANCE = new DisabledVerifier();

    private DisabledVerifier() {
    }
}
