// Stands in for the compiled suspend block that downloads one font into the cache and records it.
package r4;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class e extends SuspendLambda implements Function2<Object, Object, Object> {
    private final N3.E a;
    private final String b;
    private final String c;
    private final x4.a_2 d;

    public e(N3.E cache, String url, String fileKey, x4.a_2 variant, Continuation completion) {
        super(2, completion);
        this.a = cache;
        this.b = url;
        this.c = fileKey;
        this.d = variant;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        File file = new File(a.d, c);
        try (InputStream in = new URL(b).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException error) {
            app.logging.Logger2.currentHandler.error("Downloading font " + b + " failed.", error);
            return kotlin.Unit.INSTANCE;
        }
        synchronized (a.h) {
            a.j.put(c, new c(c, List.of(new b_2(file))));
            a.i.put(d, c);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new e(a, b, c, d, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((e) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
