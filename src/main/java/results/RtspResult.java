package results;

import app.billing.ChannelHandler;

import collections.StringList;

import media.SessionId;

import options.OptionsResult;

import rtsp.RtspClient;

/**
 * A pair of values. As the listener of an RTSP client's responses, second is the RtspClient
 * and the on* methods record on it what each successful response tells, or fail it when a
 * message can't be sent.
 */
public final class RtspResult {
    public Object first;
    public Object second;

    public RtspResult() {
    }

    public RtspResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** first holds the response headers, second the parsed session description. */
    public void onDescribe(RtspResult description) {
        client().description = description;
    }

    public void onOptions(OptionsResult options) {
        client().methods = (StringList) options.owner;
    }

    /** The session the server set up; requests from now on carry its id. */
    public void onSetup(ChannelHandler setup) {
        RtspClient client = client();
        client.sessionId = ((SessionId) setup.delegate).id;
        client.state = 1;
    }

    /** first holds the play range, second its tracks' RTP-Info entries. */
    public void onPlay(RtspResult play) {
        RtspClient client = client();
        client.playback = play;
        client.state = 2;
    }

    public void onPause() {
        client().state = 1;
    }

    /** A message could not be written to the server: the session fails. */
    public void onSendingFailed(Exception e) {
        client().listener.onError(e.getMessage(), e);
    }

    private RtspClient client() {
        return (RtspClient) second;
    }
}
