// Stands in for the native library loader's logger.
package A0;

public interface c {
}
