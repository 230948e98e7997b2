// Stands in for kotlin.jvm.functions.Function0 under its short name.
package N5;

public interface a_2 {
    void a();
}
