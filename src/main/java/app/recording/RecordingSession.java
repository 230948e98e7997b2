package app.recording;

import java.util.ArrayList;
import java.util.List;

/**
 * A recording session and the entries it recorded. Its status is 0 while open, 1 while busy and
 * 2 once finished.
 */
public final class RecordingSession {
    public final State state = new State();
    public final List<Object> entries = new ArrayList<>();

    /** Finishes the session; a finished session can't be finished again. */
    public void finish() {
        if (state.status == 2) {
            throw new IllegalStateException("Recording session already finished");
        }
        state.status = 2;
    }

    public static final class State {
        public int status;
    }
}
