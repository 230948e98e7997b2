// Stands in for an offering candidate: its campaign b, its combination c and its weight d.
package m0;

public final class b_2 {
    public final Object b;
    public final int c;
    public final int d;

    public b_2(Object campaign, int combination, int weight) {
        this.b = campaign;
        this.c = combination;
        this.d = weight;
    }
}
