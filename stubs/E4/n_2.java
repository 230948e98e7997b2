// Stands in for a font that could not be resolved: a is the error message.
package E4;

public final class n_2 extends p_2 {
    public n_2(Object message) {
        super(message);
    }
}
