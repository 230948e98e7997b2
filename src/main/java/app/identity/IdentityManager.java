package app.identity;

import app.notifications.ChangeNotifier;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.text.Regex;

/**
 * The current app user's id, with the caches kept for it. Changes are made holding the lock on
 * this manager.
 */
public final class IdentityManager {
    /** The ids generateAnonymousId makes. */
    public static final Regex anonymousIds = new Regex("^\\$AnonymousID:[0-9a-f]{32}$");

    public final ChangeNotifier notifier;
    public final UserCache userCache;
    public final UserCache attributesCache;
    public final UserCache entitlementsCache;
    /** Requests in flight, by key. */
    public final Map requestCache = new LinkedHashMap();
    private String appUserId;

    public IdentityManager(String appUserId, ChangeNotifier notifier, UserCache userCache, UserCache attributesCache, UserCache entitlementsCache) {
        this.appUserId = appUserId;
        this.notifier = notifier;
        this.userCache = userCache;
        this.attributesCache = attributesCache;
        this.entitlementsCache = entitlementsCache;
    }

    public static String generateAnonymousId() {
        return "$AnonymousID:" + UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.ROOT);
    }

    public synchronized String getAppUserId() {
        return this.appUserId;
    }

    public synchronized void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
}
