/*
 * Turns Android network capabilities into a list of connection names that is never empty.
 */
package app.network;

import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public final class NetworkStates {
    /**
     * The transports of a network: "wifi", "mobile", "ethernet", "vpn"; "other" for none of
     * these and "none" with no network.
     */
    public static List<String> fromCapabilities(NetworkCapabilities capabilities) {
        List<String> states = new ArrayList<>();
        // A null capabilities object stands for no active network.
        if (capabilities == null) {
            states.add("none");
            return states;
        }
        // transports and names line up by index, so a network on more than one transport gives
        // every matching name in this order, e.g. wifi under a VPN gives ["wifi", "vpn"].
        int[] transports = {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_VPN};
        String[] names = {"wifi", "mobile", "ethernet", "vpn"};
        for (int i = 0; i < transports.length; i++) {
            if (capabilities.hasTransport(transports[i])) {
                states.add(names[i]);
            }
        }
        // A network that has none of the four transports still gets one entry.
        if (states.isEmpty()) {
            states.add("other");
        }
        return states;
    }
}
