/*
 * Exercises AvailabilityHandler. On message 1 it checks the installed Play services package and
 * posts a notification whose tap intent fits what it finds: the market listing when the package is
 * absent, no intent when it fails the certificate check, and app details settings when it is
 * disabled. When the package is usable, nothing is posted. Other message codes are only logged,
 * and a separate test covers CancelListenerFragment.
 */
package app.purchases2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.provider.Settings;

import shared.ArraySeq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityHandlerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);
    private final AvailabilityHandler handler = new AvailabilityHandler(new ApiAvailability(), context);

    @After
    public void emptyKnownLists() {
        // allCertificates is static, so it is emptied to keep one test's certificates from
        // reaching the next.
        PositionTask.allCertificates = ArraySeq.EMPTY;
    }

    private String postedIntent() {
        // Reads the content intent of the first active notification as a URI string, so it needs
        // at least one posted notification.
        return shadowOf(notifications.getActiveNotifications()[0].getNotification().contentIntent).getSavedIntent().toUri(0);
    }

    @Test
    public void missingPlayServicesPostTheirInstallScreen() {
        handler.handleMessage(Message.obtain(handler, 1));
        assertTrue(postedIntent().startsWith("market://details?id=com.google.android.gms&referrer=n"));
    }

    @Test
    public void knownPlayServicesPostNothingUntilDisabled() {
        PackageInfo gms = PurchasesBootstrapTest.pkg("com.google.android.gms", ApplicationInfo.FLAG_SYSTEM, PurchasesBootstrapTest.CERT);
        gms.versionCode = 1;
        // The version and enabled flag are set explicitly because the last step flips enabled and
        // installs the package again.
        gms.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(gms);
        // Without known certificates the copy is invalid (9): the notice has no fix to offer.
        handler.handleMessage(Message.obtain(handler, 1));
        assertEquals(null, notifications.getActiveNotifications()[0].getNotification().contentIntent);
        // Cleared so that the next zero count reflects only the next check.
        notifications.cancelAll();
        // Both the raw list and the certificate array receive CERT before the package counts as
        // usable.
        PositionTask.allCertificates = new ArraySeq(1, new Object[]{PurchasesBootstrapTest.CERT});
        PositionTask.certificates = new GoogleCertificate[]{new GoogleCertificateBytes(PurchasesBootstrapTest.CERT)};
        handler.handleMessage(Message.obtain(handler, 1));
        assertEquals(0, notifications.getActiveNotifications().length);
        gms.applicationInfo.enabled = false;
        // Installing again pushes the changed enabled flag into the shadow package manager.
        shadowOf(context.getPackageManager()).installPackage(gms);
        handler.handleMessage(Message.obtain(handler, 1));
        assertTrue(postedIntent().contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
    }

    @Test
    public void otherMessagesAreOnlyLogged() {
        handler.handleMessage(Message.obtain(handler, 5));
        assertEquals(0, notifications.getActiveNotifications().length);
        assertEquals("Don't know how to handle this message: 5", ShadowLog.getLogsForTag("GoogleApiAvailability").get(0).msg);
    }

    @Test
    public void cancellingTheDialogFragmentKeepsItShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CancelListenerFragment fragment = new CancelListenerFragment();
        fragment.show(activity.getFragmentManager(), "dialog");
        activity.getFragmentManager().executePendingTransactions();
        // Calling onCancel directly must not dismiss the dialog, so the fragment stays added and
        // its dialog stays showing.
        fragment.onCancel(fragment.getDialog());
        assertTrue(fragment.isAdded() && fragment.getDialog().isShowing());
    }
}
