// Stands in for a Flutter TaskQueue and for the purchases library's date provider (a() is now).
package E2;

import java.util.Date;

public class i_2 {
    public Date a() {
        return new Date();
    }
}
