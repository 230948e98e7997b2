/*
 * Handles message 1 by checking API availability against the required client version and, for
 * certain statuses, posting a notification that opens the resolution intent when one exists. Any
 * other message code is logged as a warning and ignored.
 */
package app.purchases2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import handlers.BaseHandler;

public final class AvailabilityHandler extends BaseHandler {
    public final ApiAvailability availability;
    public final Context appContext;

    public AvailabilityHandler(ApiAvailability availability, Context context) {
        // Uses the calling thread's looper, or the main looper when the calling thread has none,
        // so the handler can be built on any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = availability;
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        int minVersion = ServicesVersions.clientVersion;
        ApiAvailability availability = this.availability;
        Context context = this.appContext;
        int status = availability.checkAvailability(context, minVersion);
        int versionCode = ServicesUtil.versionCode;
        // Only statuses 1, 2, 3 and 9 produce a notification.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = availability.resolutionIntent(status, context, "n");
            // A null intent still posts the notification, only without a PendingIntent. Request
            // code 0 with FLAG_UPDATE_CURRENT makes a matching pending intent take the new extras
            // instead of a second one being created.
            availability.showNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}
