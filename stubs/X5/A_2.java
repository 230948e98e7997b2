// Stands in for kotlinx.coroutines' launch, SupervisorJob and CoroutineScope(context) under short names.
package X5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class A_2 {
    public static Job n(z_2 scope, Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static p0_2 b() {
        return new p0_2(SupervisorKt.SupervisorJob(null));
    }

    public static c6.e a(CoroutineContext context) {
        return new c6.e(context);
    }
}
