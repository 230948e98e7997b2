// Stands in for the purchases library's endpoint of a queued request: a is its path.
package U3;

public final class w_2 {
    public final String a;

    public w_2(String path) {
        this.a = path;
    }
}
