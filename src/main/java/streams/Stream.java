package streams;

import android.net.Uri;

import consumers.ValueConsumer;

/**
 * A stream whose playlist is loaded from its URI by its loader. pending marks a load that is due
 * and not yet run.
 */
public final class Stream {
    public final Uri uri;
    public final ValueConsumer loader;
    public boolean pending;

    public Stream(Uri uri, ValueConsumer loader) {
        this.uri = uri;
        this.loader = loader;
    }

    /** Loads now, or marks the load as pending. */
    public void load(boolean now) {
        if (now) {
            loadNow(uri);
        } else {
            pending = true;
        }
    }

    public void loadNow(Uri uri) {
        loader.accept(uri);
    }
}
