// Stand-in for the Play Billing testing client that binds the billing test companion's override service.
package h2;

import com.google.android.gms.internal.play_billing.g;

public class E {
    /** The override service, null while not connected. */
    public volatile g J;
    /** Connection state: 0 disconnected, 2 connected. */
    public volatile int I;

    /** Reports a connection event (26: override service connected); the stand-in has no listener to tell. */
    public void S(int event) {
    }
}
