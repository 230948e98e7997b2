package verification;

import callbacks.IndexedCallback;

/**
 * Checks signatures with the key its callback gives, and only reports failures.
 */
public final class InformationalVerifier implements SignatureVerifier {
    public final IndexedCallback keyProvider;

    public InformationalVerifier(IndexedCallback keyProvider) {
        this.keyProvider = keyProvider;
    }
}
