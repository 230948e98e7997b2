// Stands in for Flutter's BasicMessageChannel.MessageHandler: a decoded message and its reply.
package o5;

public interface b_2 {
    void a(Object message, c reply);
}
