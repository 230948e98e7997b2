package control;

import android.os.ConditionVariable;

/**
 * Holds gated runs back until condition opens; each run closes it again through gate.
 */
public final class Controller {
    public final ConditionVariable condition = new ConditionVariable();
    public final Gate gate = new Gate(condition);
}
