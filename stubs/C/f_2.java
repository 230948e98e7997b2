// Stands in for the Block Store's store call: writes the request a and completes the task.
package C;

import app.tasks3.TaskCompletionSource;
import remote.EventSink;

public final class f_2 implements EventSink {
    public D2.e a;

    @Override
    public void writeToBlockstore(Object client, Object source) {
        P2.a_2.j.put(a.c, a.a);
        ((TaskCompletionSource) source).setResult(Boolean.TRUE);
    }
}
