// Stands in for the purchases library's stored event: a is its text.
package E4;

public final class h_2 {
    public final String a;

    public h_2(String text) {
        this.a = text;
    }

    @Override
    public String toString() {
        return a;
    }
}
