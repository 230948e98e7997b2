// Stands in for kotlin.jvm.functions.Function1 under its short name.
package N5;

public interface l_2 {
    Object c(Object value);
}
