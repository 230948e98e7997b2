/*
 * Answers a server's authentication challenge with the value of an Authorization header.
 * authorization picks the scheme and, for Digest, chains three calls to md5, which returns each
 * hash as lowercase hex.
 */
package rtsp;

import android.net.Uri;

import common.Credentials;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import util.Strings;

/**
 * A server's authentication challenge: scheme 1 is Basic, 2 is Digest.
 */
public final class Challenge {
    public final int scheme;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public Challenge(int scheme, String realm, String nonce, String opaque) {
        this.scheme = scheme;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /** The Authorization value that answers this challenge for a request of method to uri. */
    public String authorization(Credentials credentials, int method, Uri uri) {
        // Only scheme 1 takes the Basic path; any other scheme falls through to Digest. For user
        // "user" and password "pass" this returns "Basic dXNlcjpwYXNz".
        if (scheme == 1) {
            String userPass = credentials.username + ":" + credentials.password;
            return "Basic " + Base64.getEncoder().encodeToString(userPass.getBytes(StandardCharsets.UTF_8));
        }
        String ha1 = md5(credentials.username + ":" + realm + ":" + credentials.password);
        // The Digest response is computed without qop: md5 of HA1, the nonce and md5 of the method
        // name and URI, joined by colons.
        String response = md5(ha1 + ":" + nonce + ":" + md5(RtspUtils.methodName(method) + ":" + uri));
        String value = Strings.format("Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                credentials.username, realm, nonce, uri, response);
        return opaque == null ? value : value + ", opaque=\"" + opaque + "\"";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The 032 width keeps the leading zeros that BigInteger drops, so every hash is 32
            // characters.
            return Strings.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
