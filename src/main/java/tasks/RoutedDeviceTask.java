package tasks;

import android.media.AudioDeviceInfo;

import app.purchases4.PurchasesManager;

/**
 * Kind 29 hands the device that audio is now routed to on to the routing watch's callback.
 */
public final class RoutedDeviceTask implements Runnable {
    public final PurchasesManager owner;
    public final int kind;
    public final AudioDeviceInfo device;

    public RoutedDeviceTask(PurchasesManager owner, int kind, AudioDeviceInfo device) {
        this.owner = owner;
        this.kind = kind;
        this.device = device;
    }

    @Override
    public void run() {
        ((a2.f_2) owner.listener).a(device);
    }
}
