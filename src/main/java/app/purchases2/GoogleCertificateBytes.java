/*
 * Keeps the caller's whole array for getBytes and hashes its first 25 bytes; copyOfRange zero-pads
 * a shorter array, so the parent's length check passes.
 */
package app.purchases2;

import java.util.Arrays;

public final class GoogleCertificateBytes extends GoogleCertificate {
    public final byte[] certBytes;

    public GoogleCertificateBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certBytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.certBytes;
    }
}
