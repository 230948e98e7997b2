/*
 * Turns bytes into text, two digits per byte, high half first.
 */
package helpers;

import data.Encoding;

public final class Hex {
    public static String encode(byte[] bytes, Encoding encoding) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking drops the sign bits, so with LOWER_HEX the byte -1 gives "ff".
            sb.append(encoding.digits.charAt((b >> 4) & 0xf)).append(encoding.digits.charAt(b & 0xf));
        }
        return sb.toString();
    }
}
