package cache

import android.content.SharedPreferences

/**
 * Owns the preferences whose keys start with keyPrefix; the store is also the lock of their edits.
 */
class PrefsOwner(val lock: Store) {
    class Store(val prefs: SharedPreferences, val keyPrefix: String)
}
