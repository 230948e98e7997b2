package control;

import android.os.ConditionVariable;

/**
 * Lets one run through per opening of its condition; reset closes it again.
 */
public final class Gate {
    public final Object lock = new Object();
    private final ConditionVariable condition;

    public Gate(ConditionVariable condition) {
        this.condition = condition;
    }

    public void reset() {
        condition.close();
    }
}
