// Stands in for a cached font file.
package r4;

import java.io.File;

public final class b_2 {
    public final File c;

    public b_2(File file) {
        this.c = file;
    }
}
