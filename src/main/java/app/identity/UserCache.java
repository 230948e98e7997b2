package app.identity;

import android.content.SharedPreferences;

/**
 * Entries kept for app users in preferences: an entry's key ends with "." and the user's id.
 * The current user's id itself is kept under "appUserId".
 */
public final class UserCache {
    public final SharedPreferences preferences;

    public UserCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Removes the entries of appUserId. */
    public void clear(String appUserId) {
        SharedPreferences.Editor editor = this.preferences.edit();
        for (String key : this.preferences.getAll().keySet()) {
            if (key.endsWith("." + appUserId)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void store(String appUserId) {
        this.preferences.edit().putString("appUserId", appUserId).apply();
    }

    /** Removes every entry. */
    public void reset() {
        this.preferences.edit().clear().apply();
    }
}
