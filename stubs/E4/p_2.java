// Stands in for the result of resolving a font: E4.o_2 (a variant) or E4.n_2 (an error message).
package E4;

public abstract class p_2 {
    public final Object a;

    protected p_2(Object value) {
        this.a = value;
    }
}
