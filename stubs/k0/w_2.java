// Stands in for the kind-11 audio routing listener until app.worker.RoutingListener builds and replaces it.
package k0;

import android.media.AudioRouting;
import app.purchases4.PurchasesManager;

public final class w_2 implements AudioRouting.OnRoutingChangedListener {
    public w_2(PurchasesManager owner) {
    }

    @Override
    public void onRoutingChanged(AudioRouting routing) {
    }
}
