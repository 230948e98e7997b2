package keys;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Makes a new secret key.
 */
public interface KeySupplier {
    Object generateKey() throws NoSuchAlgorithmException, NoSuchPaddingException;
}
