package data;

/** Digest's companion. */
public final class DigestFactory {
}
