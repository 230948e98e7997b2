// Stands in for kotlinx.coroutines' main dispatcher (Dispatchers.Main): runs on the main looper.
package c6;

import android.os.Handler;
import android.os.Looper;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class o_2 {
    public static final CoroutineDispatcher a =
            ExecutorsKt.from((java.util.concurrent.Executor) command -> new Handler(Looper.getMainLooper()).post(command));
}
