// Stands in for the native library loader's system-library call (kind 5).
package i0;

public final class i_2 {
    public i_2(int kind) {
    }
}
