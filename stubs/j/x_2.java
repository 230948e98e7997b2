// Stands in for Flutter's BasicMessageChannel incoming handler: decodes, calls the handler, encodes its reply.
package j;

import app.purchases4.PurchasesManager;
import java.nio.ByteBuffer;

public final class x_2 {
    public final PurchasesManager a;
    public final o5.b_2 b;

    public x_2(PurchasesManager channel, int kind, o5.b_2 handler) {
        this.a = channel;
        this.b = handler;
    }

    /** Receives one binary message; binaryReply gets the encoded reply. */
    public void a(ByteBuffer message, o5.c binaryReply) {
        o5.l_2 codec = (o5.l_2) a.scope;
        b.a(codec.b(message), reply -> binaryReply.a(codec.a(reply)));
    }
}
