// Stands in for the error function of a queued request (a Kotlin function under its short name).
package N5;

public interface q_2 {
    Object c(Object error);
}
