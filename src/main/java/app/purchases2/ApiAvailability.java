/*
 * Decides whether the Play services package can be used and helps the user fix it when it can't.
 * checkAvailability looks the package up and returns the first failing status, checking in this
 * order: installed, signer, version, enabled. resolutionIntent maps a status to the screen that
 * fixes it. showNotification posts the matching text with the PendingIntent the caller passes in.
 */
package app.purchases2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the device's Play services can be used, and the notification telling the user how to
 * fix them. Status 0 is available, 1 missing, 2 too old, 3 disabled, 9 not signed by a known
 * certificate.
 */
public class ApiAvailability {
    static final String PACKAGE = "com.google.android.gms";
    static final String CHANNEL = "play_services";
    static final int NOTIFICATION_ID = 1;

    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            // GET_SIGNATURES | GET_SIGNING_CERTIFICATES.
            info = context.getPackageManager().getPackageInfo(PACKAGE, 64 | 134217728);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // The signer check runs before the version check, so an untrusted package that is also too
        // old gives 9, not 2.
        if (!PurchasesBootstrap.isTrustedPackage(info)) {
            return 9;
        }
        if (info.versionCode < minVersion) {
            return 2;
        }
        // Null applicationInfo is treated as enabled, giving 0.
        return info.applicationInfo != null && !info.applicationInfo.enabled ? 3 : 0;
    }

    /** The screen that fixes status, or null when there is none; tag names who asks. */
    public Intent resolutionIntent(int status, Context context, String tag) {
        switch (status) {
            case 1:
            case 2:
                // Missing and too-old packages both open the package's store listing with the
                // caller's tag as referrer. setPackage limits the intent to the store app.
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE + "&referrer=" + tag))
                        .setPackage("com.android.vending");
            case 3:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PACKAGE, null));
            // Statuses 0 and 9 have no fixing screen.
            default:
                return null;
        }
    }

    public void showNotification(Context context, int status, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification must name a channel, so the channel is created before the
        // builder uses it.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // Any status other than 1 to 3, for example 9, gets the generic text.
        String text = status == 1 ? "Install Google Play services"
                : status == 2 ? "Update Google Play services"
                : status == 3 ? "Enable Google Play services"
                : "Google Play services is not working";
        builder.setSmallIcon(android.R.drawable.stat_sys_warning).setContentTitle(text).setAutoCancel(true).setContentIntent(intent);
        // The fixed id makes each new notification replace the one shown before.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
