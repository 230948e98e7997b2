package app.fonts;

import android.net.Uri;

/**
 * A font file the provider gave; resultCode 0 means it can be used.
 */
public final class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
