/*
 * A broadcast receiver that passes each broadcast to DispatchRunnable task 15, which acts on the
 * owner's player, while state ties this receiver to its context together with an enabled flag.
 */
package app.mediautil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.media.ReceiverRegistration;
import app.player.AudioPlayer;
import app.purchases.DispatchRunnable;

/**
 * Pauses the owner's player when audio becomes noisy, while its registration is enabled.
 */
public final class AudioReceiver extends BroadcastReceiver {
    public final ReceiverRegistration state;
    public final AudioPlayer owner;

    public AudioReceiver(Context context, AudioPlayer owner) {
        this.state = new ReceiverRegistration(context, this);
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // run is called directly rather than posted, so the task finishes before onReceive
        // returns.
        new DispatchRunnable(15, this).run();
    }
}
