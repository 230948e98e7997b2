// Stands in for Flutter's BasicMessageChannel.Reply (also its BinaryReply when given a ByteBuffer).
package o5;

public interface c {
    void a(Object reply);
}
