// Stands in for the compiler's switch table over N3.H_2: DEBUG goes to case 1 (a debug log).
package N3;

public final class J_2 {
    public static final int[] $SwitchMap$N3$H_2 = {1};
}
