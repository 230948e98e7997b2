// Stands in for the purchases library's device cache: values and their update times in SharedPreferences.
package P3;

import android.content.SharedPreferences;

public final class f_2 {
    public final SharedPreferences a_5;
    public final E2.i_2 c_3;

    public f_2(SharedPreferences preferences, E2.i_2 dateProvider) {
        this.a_5 = preferences;
        this.c_3 = dateProvider;
    }

    /** The key of the time at which key was last written. */
    public String C(String key) {
        return key + "_last_updated";
    }

    public G4.c p(String key) {
        String json = a_5.getString(key, null);
        return json == null ? null : new G4.c(json);
    }
}
