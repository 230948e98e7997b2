// Stands in for Flutter's BasicMessageChannel reply handler: decodes the binary reply for the callback.
package o5;

import app.purchases4.PurchasesManager;
import java.nio.ByteBuffer;

public final class a_2 implements c {
    public final PurchasesManager a;
    public final c b;

    public a_2(PurchasesManager channel, int kind, c callback) {
        this.a = channel;
        this.b = callback;
    }

    @Override
    public void a(Object reply) {
        b.a(((l_2) a.scope).b((ByteBuffer) reply));
    }
}
