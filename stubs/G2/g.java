// Stands in for Play services' task call builder: features, auto-resolve flag, method key and the call.
package G2;

import remote.EventSink;

public final class g {
    public E2.d_2[] a;
    public boolean b;
    public int c;
    public EventSink d;

    public EventSink a() {
        return d;
    }
}
