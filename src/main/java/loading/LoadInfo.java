package loading;

import java.io.IOException;

/**
 * A failed load: its exception and how many times in a row it has failed.
 */
public final class LoadInfo {
    public final IOException exception;
    public final int errorCount;

    public LoadInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
