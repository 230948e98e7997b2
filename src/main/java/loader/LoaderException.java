package loader;

import java.io.IOException;

/**
 * A failure of the loader itself rather than of what it loads.
 */
public final class LoaderException extends IOException {
    public LoaderException(Throwable cause) {
        super(cause);
    }
}
