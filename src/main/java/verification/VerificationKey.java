package verification;

/**
 * The public key signatures are checked against.
 */
public final class VerificationKey {
    public final byte[] publicKey;

    public VerificationKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }
}
