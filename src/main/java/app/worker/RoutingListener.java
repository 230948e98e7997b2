/*
 * Forwards audio routing changes to a PurchasesManager by queuing a kind-0 ActionTask on a shared
 * executor, which reads the routed device off the callback thread.
 */
package app.worker;

import android.media.AudioRouting;

import app.purchases4.PurchasesManager;
import util.TaskExecutors;

// 아웃풋 라우팅 변경 이벤트 처리함
public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {

    public final PurchasesManager owner;


    public RoutingListener(PurchasesManager owner) {
        this.owner = owner;
    }

    // 라우팅 정보 변경 시 노티파이
    @Override
    public final void onRoutingChanged(AudioRouting routing) {
        PurchasesManager owner = this.owner;
        // Changes are dropped while owner.extra is null.
        if (owner.extra != null) {
            TaskExecutors.executor().execute(new ActionTask(owner, 0, routing));
        }
    }
}
