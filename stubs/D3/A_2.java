// Stands in for two log helpers of the purchases and media libraries under one short name.
package D3;

public final class A_2 {
    /** The tag: the prefix followed by the level's name. */
    public static String l(d0_2 level, StringBuilder prefix) {
        return prefix.append(level.name()).toString();
    }

    public static void v(String prefix, int value, String tag) {
        e0.a_2.t(tag, prefix + value);
    }
}
