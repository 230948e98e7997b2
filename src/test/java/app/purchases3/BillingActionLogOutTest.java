/*
 * Runs a log-out through BillingAction type 99 on a Robolectric application with real shared
 * preferences, then checks what the identity manager leaves behind. The helper seeds cached
 * customer info for the outgoing user and for one other key. It wires a counting observer into the
 * change notifier and a list-backed event channel, then idles the main looper so posted work has
 * run before the assertions.
 */
package app.purchases3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.channels.EventChannel;
import app.common.IndexedCallback;
import app.identity.IdentityManager;
import app.identity.UserCache;
import app.notifications.ChangeNotifier;
import app.outcomes.SimpleOutcome;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingActionLogOutTest {
    /**
     * Events from the channel; the callback is built with index 0 and a SUCCESS outcome, so one
     * log-out adds a single {result=SUCCESS} map.
     */
    private final List<Object> sent = new ArrayList<>();
    private int notified;

    private SharedPreferences preferences(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private IdentityManager logOut(String oldId) {
        SharedPreferences users = preferences("users");
        users.edit().putString("customerInfo." + oldId, "{}").putString("customerInfo.other", "{}").commit();
        preferences("entitlements").edit().putString("entitlements.other", "{}").commit();
        ChangeNotifier notifier = new ChangeNotifier();
        notifier.observers.add(() -> notified++);
        IdentityManager manager = new IdentityManager(oldId, notifier, new UserCache(users), new UserCache(preferences("attributes")), new UserCache(preferences("entitlements")));
        new BillingAction(manager, 99, new IndexedCallback(new EventChannel(sent::add), 0, SimpleOutcome.SUCCESS)).invoke();
        // Runs whatever the log-out queued on the main looper; the preference and notification
        // checks depend on it.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void logOutSwitchesToNewAnonymousUser() {
        preferences("attributes").edit().putString("attributes.user-1", "{}").commit();
        IdentityManager manager = logOut("user-1");
        String newId = manager.getAppUserId();
        assertTrue(IdentityManager.anonymousIds.matches(newId));
        SharedPreferences users = preferences("users");
        assertFalse(users.contains("customerInfo.user-1"));
        assertTrue(users.contains("customerInfo.other"));
        assertFalse(preferences("attributes").contains("attributes.user-1"));
        assertEquals(newId, users.getString("appUserId", null));
        // Every entitlement entry is cleared, even the one under another key, while the users file
        // loses only the old user's entry.
        assertTrue(preferences("entitlements").getAll().isEmpty());
        assertEquals(1, notified);
        assertEquals("[{result=SUCCESS}]", sent.toString());

        // A second log-out starting from an anonymous id leaves the count at 1, so no notification
        // is expected in that case.
        logOut(newId);
        assertEquals(1, notified);
    }
}
