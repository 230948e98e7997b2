// Stands in for the native library loader's library installer (kind 5).
package h2;

public final class I_2 {
    public I_2(int kind) {
    }
}
