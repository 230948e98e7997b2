package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import collections.StringList;

import common.Credentials;

import errors.RtspError;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import responses.Response;

import results.RtspResult;

/**
 * An RTSP session with a server: where requests go, the requests awaiting an answer by CSeq, and
 * what the answers have set up. Failures go to listener.
 */
public final class RtspClient {
    public final SessionListener listener;
    public final String clientName;
    public final RtspChannel channel;
    /** Sends the requests; its number is the next CSeq. */
    public final Response tracker = new Response(0, null, this);
    private final SparseArray<PendingRequest> pending = new SparseArray<>();
    public Uri requestUri;
    public Credentials credentials;
    public Challenge challenge;
    public boolean authRetried;
    public String sessionId;
    /** -1 before any setup, 0 restarting after a redirect, 1 set up or paused, 2 playing. */
    public int state = -1;
    /** The methods the server offers (OPTIONS), its session description (DESCRIBE) and the play range with its tracks' timing (PLAY). */
    public StringList methods;
    public RtspResult description;
    public RtspResult playback;

    public RtspClient(SessionListener listener, String clientName, Uri uri, OutputStream output, Executor writes) {
        this.listener = listener;
        this.clientName = clientName;
        this.requestUri = uri;
        this.credentials = RtspUtils.parseCredentials(uri);
        this.channel = new RtspChannel(new RtspResult(null, this), output, writes);
    }

    public static SparseArray<PendingRequest> pending(RtspClient client) {
        return client.pending;
    }

    public static Uri uri(RtspClient client) {
        return client.requestUri;
    }

    public static Response sender(RtspClient client) {
        return client.tracker;
    }

    public static void fail(RtspClient client, RtspError error) {
        client.listener.onError(error.getMessage(), error);
    }

    /** Where the player hears that the session failed. */
    public interface SessionListener {
        void onError(String message, Throwable cause);
    }
}
