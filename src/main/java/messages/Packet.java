/*
 * Holds one message's raw bytes; the constructor keeps the caller's array itself.
 */
package messages;

public final class Packet {
    public final byte[] data;

    public Packet(byte[] data) {
        this.data = data;
    }
}
