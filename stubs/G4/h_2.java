// Stands in for the purchases library's callback adapters: kind 0 passes a result on, kind 1 an error.
package G4;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    private final A3.h_2 a;
    private final int kind;

    public h_2(A3.h_2 callback, int kind) {
        this.a = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            a.a(value);
        } else {
            a.b(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
