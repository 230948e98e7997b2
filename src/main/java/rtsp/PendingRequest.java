package rtsp;

import android.net.Uri;

import java.util.Map;

/**
 * A request sent and not yet answered: its method code, where it went, the headers it added
 * and all the headers it carried.
 */
public final class PendingRequest {
    public final int method;
    public final Uri uri;
    public final Map<String, String> extra;
    public final Headers headers;

    public PendingRequest(int method, Uri uri, Map<String, String> extra, Headers headers) {
        this.method = method;
        this.uri = uri;
        this.extra = extra;
        this.headers = headers;
    }
}
