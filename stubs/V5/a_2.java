// Stands in for kotlin.text.Charsets under its short name: a is UTF-8.
package V5;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
