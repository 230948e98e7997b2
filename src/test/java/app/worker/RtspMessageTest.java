package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import collections.StringList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rtsp.RtpInfoParser;
import rtsp.RtspClient;
import rtsp.RtspRange;
import rtsp.UnsupportedTransportError;
import rtsp.Writer;

@RunWith(RobolectricTestRunner.class)
public class RtspMessageTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final List<Throwable> errors = new ArrayList<>();
    private RtspClient client;

    @Before
    public void setUp() {
        client = new RtspClient((message, cause) -> errors.add(cause != null ? cause : new IOException(message)),
                "test-agent", Uri.parse("rtsp://user:pw@host/s"), output, Runnable::run);
    }

    private void request(int method, Map<String, String> extra) {
        output.reset();
        client.tracker.send(method, client.sessionId, extra, client.requestUri);
    }

    private void receive(String... lines) {
        new ActionTask(client.channel.listener, 6, StringList.copyOf(Arrays.asList(lines))).run();
    }

    private String sent() {
        return output.toString();
    }

    @Test
    public void successfulResponsesMatchTheirRequestsByCSeq() {
        request(4, Collections.emptyMap());
        assertEquals("OPTIONS rtsp://host/s RTSP/1.0\r\nUser-Agent: test-agent\r\nCSeq: 0\r\n\r\n", sent());
        receive("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "");
        assertEquals(Arrays.asList(4, 2, 10, 6), client.methods);

        request(2, Collections.emptyMap());
        receive("RTSP/1.0 200 OK", "CSeq: 9", "");
        assertNull(client.description);
        receive("RTSP/1.0 200 OK", "CSeq: 1", "Content-Type: application/sdp", "", "v=0", "s=Talk", "m=audio 0 RTP/AVP 96", "a=control:t1");
        List<?> parts = (List<?>) client.description.second;
        assertEquals(2, parts.size());
        assertEquals(Arrays.asList("control:t1"), ((Map<?, ?>) parts.get(1)).get("a"));

        request(10, Collections.singletonMap("Transport", "RTP/AVP/TCP;interleaved=0-1"));
        receive("RTSP/1.0 200 OK", "CSeq: 2", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP;interleaved=0-1", "");
        assertEquals("abc", client.sessionId);

        request(6, Collections.emptyMap());
        assertTrue(sent().contains("Session: abc\r\n"));
        receive("RTSP/1.0 200 OK", "CSeq: 3", "Range: npt=1.5-", "RTP-Info: url=t1;seq=7;rtptime=90", "");
        assertEquals(2, client.state);
        assertEquals(1500, ((RtspRange) client.playback.first).startMs);
        RtpInfoParser.Entry entry = (RtpInfoParser.Entry) ((List<?>) client.playback.second).get(0);
        assertEquals("rtsp://user:pw@host/s/t1", entry.uri.toString());
        assertEquals(7, entry.sequence);

        request(6, Collections.emptyMap());
        receive("RTSP/1.0 200 OK", "CSeq: 4", "RTP-Info: url=t1", "");
        assertTrue(((List<?>) client.playback.second).isEmpty());
        request(5, Collections.emptyMap());
        receive("RTSP/1.0 200 OK", "CSeq: 5", "");
        assertEquals(1, client.state);
        assertTrue(errors.isEmpty());

        request(10, Collections.emptyMap());
        receive("RTSP/1.0 200 OK", "CSeq: 6", "Session: def", "");
        assertEquals("abc", client.sessionId);
        assertTrue(errors.get(0).getCause() instanceof parsing.ParseException);
    }

    @Test
    public void redirectResendsWithNewCredentials() {
        client.state = 2;
        request(2, Collections.emptyMap());
        receive("RTSP/1.0 302 Move Temporarily", "CSeq: 0", "Location: rtsp://other:secret@host2/t", "");
        assertTrue(sent().endsWith("DESCRIBE rtsp://host2/t RTSP/1.0\r\nUser-Agent: test-agent\r\nCSeq: 1\r\n\r\n"));
        assertEquals("other", client.credentials.username);
        assertEquals(0, client.state);
        receive("RTSP/1.0 301 Move Permanently", "CSeq: 1", "");
        assertEquals("Redirection without new location.", errors.get(0).getMessage());
    }

    @Test
    public void unauthorizedRetriesOnceWithDigestAnswer() {
        request(2, Collections.emptyMap());
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "WWW-Authenticate: Basic realm=\"x\"", "");
        assertTrue(sent().contains("CSeq: 1\r\nAuthorization: Digest username=\"user\", realm=\"r\", nonce=\"n\", uri=\"rtsp://host/s\", response=\""));
        assertTrue(errors.isEmpty());
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"r\"", "");
        assertEquals("DESCRIBE 401", errors.get(0).getMessage());
    }

    @Test
    public void failureCodesBecomeErrors() {
        request(10, Collections.singletonMap("Transport", "RTP/AVP;unicast"));
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 0", "");
        request(10, Collections.singletonMap("Transport", "RTP/AVP/TCP"));
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 1", "");
        request(2, Collections.emptyMap());
        receive("RTSP/1.0 404 Not Found", "CSeq: 2", "");
        assertTrue(errors.get(0) instanceof UnsupportedTransportError);
        assertFalse(errors.get(1) instanceof UnsupportedTransportError);
        assertEquals("DESCRIBE 404", errors.get(2).getMessage());
    }

    @Test
    public void serverRequestIsRefusedWith405() {
        client.sessionId = "abc";
        receive("GET_PARAMETER rtsp://host/s RTSP/1.0", "CSeq: 7", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: test-agent\r\nCSeq: 7\r\nSession: abc\r\n\r\n", sent());
        assertEquals(8, client.tracker.number);
    }

    @Test
    public void writeFailureFailsTheSessionUnlessClosed() {
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        };
        new ActionTask(new Writer(client.channel, broken), new byte[] {1}, StringList.empty()).run();
        new ActionTask(client.channel.writer, new byte[] {'x'}, StringList.empty()).run();
        assertEquals("x", sent());
        assertEquals("closed", errors.get(0).getMessage());
        client.channel.closed = true;
        new ActionTask(new Writer(client.channel, broken), new byte[] {1}, StringList.empty()).run();
        assertEquals(1, errors.size());
    }
}
