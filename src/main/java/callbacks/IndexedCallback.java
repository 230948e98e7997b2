package callbacks;

import verification.VerificationKey;

/**
 * Hands a verifier its key; kind 23 is the key of informational signature checks.
 */
public final class IndexedCallback {
    public final int kind;
    public final VerificationKey key;

    public IndexedCallback(int kind, VerificationKey key) {
        this.kind = kind;
        this.key = key;
    }
}
