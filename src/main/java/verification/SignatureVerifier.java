package verification;

/**
 * Checks the signatures of purchase answers.
 */
public interface SignatureVerifier {
}
