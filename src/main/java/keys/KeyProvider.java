package keys;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

/**
 * Makes secret keys for one algorithm, such as "AES".
 */
public final class KeyProvider {
    public final String algorithm;

    public KeyProvider(String algorithm) {
        this.algorithm = algorithm;
    }

    /** A new key, drawn from random, or from the default source when random is null. */
    public Object create(SecureRandom random) throws NoSuchAlgorithmException, NoSuchPaddingException {
        KeyGenerator generator = KeyGenerator.getInstance(algorithm);
        if (random != null) {
            generator.init(random);
        }
        return generator.generateKey();
    }
}
