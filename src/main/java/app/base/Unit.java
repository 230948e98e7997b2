package app.base;

/**
 * The no-value result of the function classes: Kotlin's Unit.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
