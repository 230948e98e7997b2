// Stands in for a downloadable font variant: its URL a and its cache file key b.
package x4;

import java.util.Objects;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String url, String fileKey) {
        this.a = url;
        this.b = fileKey;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 variant && a.equals(variant.a) && b.equals(variant.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
