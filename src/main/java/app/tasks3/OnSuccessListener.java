/*
 * Callback run with the finished PositionTask when success listeners are dispatched.
 */
package app.tasks3;

import app.common.PositionTask;

public interface OnSuccessListener {
    void onSuccess(PositionTask positionTask);
}
