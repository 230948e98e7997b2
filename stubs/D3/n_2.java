// Stands in for the compiled lambda (kind 4) that resumes a retrieve with the stored bytes as strings.
package D3;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class n_2 implements Function1 {
    private final CancellableContinuationImpl a;

    public n_2(CancellableContinuationImpl continuation, int kind) {
        this.a = continuation;
    }

    @Override
    public Object invoke(Object bytesByKey) {
        Map<String, String> data = new HashMap<>();
        ((Map<String, byte[]>) bytesByKey).forEach((key, bytes) -> data.put(key, new String(bytes, StandardCharsets.UTF_8)));
        a.resumeWith(data);
        return kotlin.Unit.INSTANCE;
    }
}
