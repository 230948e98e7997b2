package data;

/** A digest value: its algorithm and hex text. */
public final class Digest {
    public static final DigestFactory Companion = new DigestFactory();

    public final Algorithm algorithm;
    public final String hex;

    public Digest(Algorithm algorithm, String hex) {
        this.algorithm = algorithm;
        this.hex = hex;
    }
}
