/*
 * Keeps the VPN's latest state in static fields and logs each change; updateState writes all four
 * under the class lock, so two updates never interleave their fields.
 */
package app.vpn.core;

import android.util.Log;

/** Records the VPN's last state, its message resource and its level. */
public final class VpnLogger {
    public static volatile String state;
    public static volatile String message;
    public static volatile int resId;
    public static volatile VpnLevel level;

    public static synchronized void updateState(String state, String message, int resId, VpnLevel level) {
        VpnLogger.state = state;
        VpnLogger.message = message;
        VpnLogger.resId = resId;
        VpnLogger.level = level;
        Log.i("VpnLogger", state + " " + level + " " + message);
    }
}
