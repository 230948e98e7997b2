// Stands in for two compiled lambdas: the Block Store's retrieve call, and a success listener that
// hands the task's result to a handler.
package L4;

import app.common.PositionTask;
import app.tasks3.OnSuccessListener;
import app.tasks3.TaskCompletionSource;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import remote.EventSink;

public final class v_2 implements EventSink, OnSuccessListener {
    private final D2.b_2 a;
    private final Function1 b;

    public v_2(P2.a_2 blockStore, D2.b_2 request) {
        this.a = request;
        this.b = null;
    }

    public v_2(Function1 handler) {
        this.a = null;
        this.b = handler;
    }

    @Override
    public void writeToBlockstore(Object client, Object source) {
        Map<String, byte[]> data = new HashMap<>(P2.a_2.j);
        if (!a.b) {
            data.keySet().retainAll(a.a);
        }
        ((TaskCompletionSource) source).setResult(data);
    }

    @Override
    public void onSuccess(PositionTask task) {
        b.invoke(task.result);
    }
}
