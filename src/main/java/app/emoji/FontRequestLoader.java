package app.emoji;

import android.content.Context;

/**
 * Loads the emoji metadata in the background for the context whose font provider is asked.
 */
public final class FontRequestLoader {
    public final Context request;

    public FontRequestLoader(Context request) {
        this.request = request;
    }
}
