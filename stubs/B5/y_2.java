// Stands in for kotlin.Unit under its short name: a is Unit.INSTANCE.
package B5;

public final class y_2 {
    public static final Object a = kotlin.Unit.INSTANCE;
}
