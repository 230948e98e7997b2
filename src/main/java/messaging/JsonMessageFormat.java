package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Messages as UTF-8 JSON text. Maps and lists are sent as JSON objects and arrays, and arrive as
 * org.json's JSONObject and JSONArray. A null message has no bytes.
 */
public final class JsonMessageFormat implements o5.l_2 {
    public static final JsonMessageFormat INSTANCE = new JsonMessageFormat();

    @Override
    public ByteBuffer a(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONObject.wrap(message);
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON message", e);
        }
    }
}
