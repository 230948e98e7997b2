// Stands in for the compiled lambda (kind 4) that resumes a retrieve with the stored bytes as strings.
package D3;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class n_2 implements N5.l_2 {
    private final X5.j_2 a;

    public n_2(X5.j_2 continuation, int kind) {
        this.a = continuation;
    }

    @Override
    public Object c(Object bytesByKey) {
        Map<String, String> data = new HashMap<>();
        ((Map<String, byte[]>) bytesByKey).forEach((key, bytes) -> data.put(key, new String(bytes, StandardCharsets.UTF_8)));
        a.resumeWith(data);
        return kotlin.Unit.INSTANCE;
    }
}
