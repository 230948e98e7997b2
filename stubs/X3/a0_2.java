// Stands in for the purchases library's API source candidate: its type a and its URL b.a.
package X3;

public final class a0_2 {
    public final Z_2 a;
    public final Url b;

    public a0_2(Z_2 type, String url) {
        this.a = type;
        this.b = new Url(url);
    }

    public static final class Url {
        public final String a;

        Url(String url) {
            this.a = url;
        }
    }
}
