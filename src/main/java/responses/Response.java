package responses;

import android.net.Uri;

import app.billing.ChannelHandler;

import collections.ResponseBuilder;
import collections.RtspHeaders;

import java.util.Map;

import rtsp.Headers;
import rtsp.PendingRequest;
import rtsp.RtspClient;
import rtsp.RtspUtils;

import util.Strings;

/**
 * An RTSP response: its status (number), headers and body (content). A client's request sender
 * is one too: number is the next CSeq and content the RtspClient.
 */
public final class Response {
    public int number;
    public final Object headers;
    public final Object content;
    private PendingRequest last;

    public Response(int number, Object headers, Object content) {
        this.number = number;
        this.headers = headers;
        this.content = content;
    }

    /**
     * Sends method to uri with the next CSeq, the session when there is one, an answer to the
     * server's challenge when there is one, and the extra headers; the request stays pending
     * under its CSeq until its response comes.
     */
    public void send(int method, String sessionId, Map<String, String> extra, Uri uri) {
        RtspClient client = (RtspClient) content;
        int cseq = number++;
        Uri wireUri = RtspUtils.withoutCredentials(uri);
        ChannelHandler builder = new ChannelHandler(client.clientName, sessionId, cseq);
        for (Map.Entry<String, String> header : extra.entrySet()) {
            builder.putAttribute(header.getKey(), header.getValue());
        }
        if (client.credentials != null && client.challenge != null) {
            builder.putAttribute("Authorization", client.challenge.authorization(client.credentials, method, wireUri));
        }
        Headers headers = builder.newBuilder();
        last = new PendingRequest(method, uri, extra, headers);
        RtspClient.pending(client).put(cseq, last);

        ResponseBuilder lines = new ResponseBuilder();
        lines.add(Strings.format("%s %s %s", RtspUtils.methodName(method), wireUri, "RTSP/1.0"));
        RtspHeaders fields = headers.asMultimap();
        for (Object name : fields.keys()) {
            for (Object value : fields.get((String) name)) {
                lines.add(Strings.format("%s: %s", name, value));
            }
        }
        client.channel.send(lines.add("").add("").build());
    }

    /** Sends the last request again to another URI, as after a redirect. */
    public void restart(Uri uri, String sessionId) {
        send(last.method, sessionId, last.extra, uri);
    }

    /** Sends the last request again, now answering the server's challenge. */
    public void retry() {
        send(last.method, ((RtspClient) content).sessionId, last.extra, last.uri);
    }
}
