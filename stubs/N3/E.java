// Stands in for the purchases library's HTTP client (request queue) and its paywall font cache (kind 18).
package N3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONException;
import org.json.JSONObject;

public class E {
    /** The base URL of the HTTP client. */
    public final String a;
    /** The font cache's lock, its file key per font variant, and its cached file set per file key. */
    public final Object h = new Object();
    public final LinkedHashMap i = new LinkedHashMap();
    public final LinkedHashMap j = new LinkedHashMap();
    /** The font cache's download scope and directory. */
    public final CoroutineScope c;
    public final File d;

    public E(String baseUrl) {
        this(baseUrl, null, null);
    }

    public E(File directory, CoroutineScope scope) {
        this(null, directory, scope);
    }

    private E(String baseUrl, File directory, CoroutineScope scope) {
        this.a = baseUrl;
        this.d = directory;
        this.c = scope;
    }

    /** Requests path: a GET without a body, else a POST of the body as JSON. */
    public JSONObject a(String path, Map body, Map headers) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(a + path).openConnection();
        for (Object header : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) header;
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            throw new IOException("HTTP " + status + " for " + path);
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
