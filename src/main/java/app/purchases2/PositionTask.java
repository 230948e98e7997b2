package app.purchases2;

import shared.ArraySeq;
import shared.ImmutableSeq;

/**
 * The known certificates that package signatures are checked against. The project holds none:
 * each list starts empty and is filled by whoever knows a certificate to trust.
 */
public final class PositionTask {
    /** Certificates (byte[]) any checked package may be signed with. */
    public static ImmutableSeq allCertificates = ArraySeq.EMPTY;
    /** Certificates (byte[]) for copies of the store packages that are not system apps. */
    public static ImmutableSeq primaryCertificates = ArraySeq.EMPTY;
    /** The same certificates for the single-signature check; [0] is the primary one. */
    public static GoogleCertificate[] certificates = new GoogleCertificate[0];

    private PositionTask() {
    }
}
