// Stands in for the purchases library's cached value: a is the stored JSON text.
package G4;

public final class c {
    public final String a;

    public c(String json) {
        this.a = json;
    }
}
