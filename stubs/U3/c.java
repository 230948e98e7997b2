// Stands in for the purchases library's API source with its parsed URL.
package U3;

import java.net.URL;

public final class c {
    public final X3.a0_2 a;
    public final URL b;

    public c(X3.a0_2 source, URL url) {
        this.a = source;
        this.b = url;
    }
}
