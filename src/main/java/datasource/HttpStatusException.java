package datasource;

import java.io.IOException;

/**
 * An HTTP answer with a status that is not success.
 */
public final class HttpStatusException extends IOException {
    public final int responseCode;

    public HttpStatusException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
