package app.emoji;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

import app.emojicompat.MetadataLoader;
import app.fontprovider.FontProviderHelper;
import app.fonts.FontInfo;
import app.purchases.DispatchRunnable;
import app.support.SharedCallbacks;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font's metadata for the callback; DispatchRunnable task 10 does the loading.
 */
public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontProviderHelper fontProviderHelper;
    public SharedCallbacks callback;
    /** Runs the load; set under lock before load is called. */
    public Executor executor;

    public FontMetadataLoader(Context context, FontRequest request, FontProviderHelper fontProviderHelper, SharedCallbacks callback) {
        this.context = context;
        this.request = request;
        this.fontProviderHelper = fontProviderHelper;
        this.callback = callback;
    }

    /**
     * Starts loading on the executor; the callback is told the outcome.
     */
    @Override
    public void load(SharedCallbacks callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        executor.execute(new DispatchRunnable(10, this));
    }

    /**
     * The first font the provider gives for the request.
     */
    public FontInfo retrieveFontInfo() throws PackageManager.NameNotFoundException {
        FontsContract.FontFamilyResult result = fontProviderHelper.fetchFonts(context, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontInfo(fonts[0].getUri(), fonts[0].getResultCode());
    }

    /**
     * Ends the load: the callback is told once.
     */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
