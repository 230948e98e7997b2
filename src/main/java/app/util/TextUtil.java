package app.util;

import java.text.Normalizer;

public final class TextUtil {

    /**
     * Returns text in Unicode canonical composed form (NFC), so equal labels have equal chars.
     */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
