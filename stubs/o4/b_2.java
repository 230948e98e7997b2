// Stands in for the purchases library's identity manager: the current app user id (h) and, through
// l.a, whether an id is an anonymous one, the kind that is backed up and restored.
package o4;

public final class b_2 {
    public static final Ids l = new Ids();
    private volatile String id;

    public b_2(String appUserId) {
        this.id = appUserId;
    }

    public String h() {
        return id;
    }

    /** Switches to another app user id (a restored one). */
    public void i(String appUserId) {
        this.id = appUserId;
    }

    public static final class Ids {
        public boolean a(String appUserId) {
            return appUserId.startsWith("$RCAnonymousID:");
        }
    }
}
