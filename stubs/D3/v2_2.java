// Stands in for the paywall's font entry: a is its source (a D3.t2 for a custom font).
package D3;

public final class v2_2 {
    public final Object a;

    public v2_2(Object source) {
        this.a = source;
    }
}
