// Stands in for the purchases library's dispatcher operation.
package N3;

public interface s_2 extends Runnable {
}
