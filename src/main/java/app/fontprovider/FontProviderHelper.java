package app.fontprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

/**
 * Asks the font provider for the fonts of a request.
 */
public class FontProviderHelper {
    public FontsContract.FontFamilyResult fetchFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        return FontsContract.fetchFonts(context, null, request);
    }
}
