// Stands in for two helpers under one short name: the font resolver (Z) and an argument check (m).
package c5;

import D3.t2;

public final class e {
    /** A font with a URL resolves to a variant keyed by its URL; one without gives an error. */
    public static E4.p_2 Z(t2 font) {
        if (font.b == null || font.b.isBlank()) {
            return new E4.n_2("Font " + font.a + " has no URL.");
        }
        return new E4.o_2(new x4.a_2(font.b, Integer.toHexString(font.b.hashCode()) + ".ttf"));
    }

    public static void m(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
