// Stand-in for OpenVPN's VPN profile: username, saved password and UUID.
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    /** Username. */
    public String w;
    /** Saved password; null when it is not saved. */
    public String v;
    private final UUID uuid = UUID.randomUUID();

    public String h() {
        return uuid.toString();
    }
}
