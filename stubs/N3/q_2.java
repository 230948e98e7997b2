// Stands in for the purchases library's request delay: a is the delay in milliseconds.
package N3;

public enum q_2 {
    NONE(0L), DEFAULT(5000L);

    public final long a;

    q_2(long delayMs) {
        this.a = delayMs;
    }
}
