/*
 * Checks how TaskCompletionSource completes its task and how TaskDispatcher hands the outcome to
 * success, failure and cancel listeners. The success listener here runs inline on the calling
 * thread. Failure delivery waits for the main looper, so the tests idle the looper before checking
 * failure calls.
 */
package app.tasks3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.common.PositionTask;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionSourceTest {
    private final TaskCompletionSource source = new TaskCompletionSource();
    private final List<Object> calls = new ArrayList<>();

    private void listen(PositionTask task) {
        // Runnable::run executes the success listener inline, so it fires inside setResult itself.
        task.addOnSuccessListener(Runnable::run, t -> calls.add(t.result));
        task.addOnFailureListener(calls::add);
    }

    @Test
    public void resultGoesToSuccessListenersOnlyAndOnce() {
        listen(source.task);
        source.setResult("done");
        assertEquals(List.of("done"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), calls);
        // A second setResult throws TaskStateException rather than overwriting the result.
        assertThrows(TaskStateException.class, () -> source.setResult("again"));
    }

    @Test
    public void exceptionGoesToFailureListenersOnTheMainThread() {
        Exception error = new Exception("failed");
        listen(source.task);
        source.setException(error);
        // A second setException is ignored without throwing, and listeners see only the first
        // error.
        source.setException(new Exception("ignored"));
        assertEquals(List.of(), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), calls);
        // A listener added after completion still receives the stored error once the looper runs.
        listen(source.task);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error, error), calls);
    }

    @Test
    public void canceledTaskReachesOnlyCancelListeners() {
        PositionTask task = source.task;
        task.canceled = true;
        // A canceled task skips failure and success listeners alike and reaches only the cancel
        // listener.
        new TaskDispatcher(TaskExecutors.MAIN_EXECUTOR, (OnFailureListener) calls::add).dispatch(task);
        new TaskDispatcher(TaskExecutors.MAIN_EXECUTOR, () -> calls.add("canceled")).dispatch(task);
        new TaskDispatcher(Runnable::run, (OnSuccessListener) calls::add).dispatch(task);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("canceled"), calls);
    }
}
