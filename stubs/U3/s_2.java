// Stands in for the purchases library's GET endpoint: b gives its path.
package U3;

public final class s_2 {
    public final String a;

    public s_2(String path) {
        this.a = path;
    }

    public String b(boolean useFallback) {
        return a;
    }
}
