// Stands in for the paywall's custom font: its name a and its URL b.
package D3;

public final class t2 {
    public final String a;
    public final String b;

    public t2(String name, String url) {
        this.a = name;
        this.b = url;
    }
}
