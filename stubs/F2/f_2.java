// Stands in for a Play services API client: b runs a call and gives its task (op 0 reads, 1 writes).
package F2;

import app.common.PositionTask;
import app.tasks3.TaskCompletionSource;
import remote.EventSink;

public class f_2 {
    public PositionTask b(int op, EventSink call) {
        TaskCompletionSource source = new TaskCompletionSource();
        call.writeToBlockstore(this, source);
        return source.task;
    }
}
