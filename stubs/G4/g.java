// Stands in for the purchases library's lazy log message: kind 1 is the cache-miss message.
package G4;

public final class g {
    public g(N3.H_2 intent, int kind) {
    }

    public Object d() {
        return "No cached value found.";
    }
}
