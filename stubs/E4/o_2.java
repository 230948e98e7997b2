// Stands in for a resolved font: a is its x4.a_2 variant.
package E4;

public final class o_2 extends p_2 {
    public o_2(Object variant) {
        super(variant);
    }
}
