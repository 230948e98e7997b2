// Stands in for the Block Store's store request: the bytes a under the key c (b: back up to the cloud).
package D2;

public final class e {
    public final byte[] a;
    public final boolean b;
    public final String c;

    public e(byte[] bytes, boolean backUpToCloud, String key) {
        this.a = bytes;
        this.b = backUpToCloud;
        this.c = key;
    }
}
