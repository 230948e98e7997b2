/*
 * Robolectric tests for ChannelHandler, each built with a different constructor and kind number.
 * Its roles are the system channel set on a MessageBridge, platform-view, localization and scribe
 * method handlers, an RTSP header builder, a log forwarder, a pending-purchase holder, and a
 * layout and key helper. Method-call tests go through call, which records the reply in an Answer.
 * Channel tests collect whatever reaches the shared received list, in the order it arrives.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.recyclerview.widget.RecyclerView;
import app.purchases.PurchaseInfo;
import app.purchases4.PurchasesManager;
import bridge.MessageBridge;
import calls.CallHolder;
import checkout.PendingPurchase;
import checkout.Product;
import checkout.PurchaseState;
import events.LogSink;
import io.flutter.plugin.platform.m_2;
import io.flutter.plugin.platform.n_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.crypto.SecretKey;
import keys.KeyProvider;
import layout.ItemLayoutParams;
import layout.LayoutHost;
import locales.LocaleResources;
import media.MediaPlayerState;
import messaging.JsonCallCodec;
import messaging.JsonMessageFormat;
import messaging.StandardCallCodec;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platformcalls.CallResult;
import rtsp.Headers;
import scribe.Reply;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every channel the tests open sits on this one bridge, so a channel opened here reaches the
     * handlers that ChannelHandler registers on it.
     */
    private final MessageBridge bridge = new MessageBridge();
    /**
     * Tests index this list by position, so the order of the sends and replies that fill it
     * matters.
     */
    private final List<Object> received = new ArrayList<>();

    /** Keeps the answer to a call: a value, an error code, or "notImplemented". */
    private static final class Answer implements CallResult {
        /**
         * value stays null unless success is called.
         */
        Object value;
        String error;

        public void success(Object result) { value = result; }
        /**
         * Only the message is kept, not the code, so assertions match on message text;
         * notImplemented stores a fixed word instead.
         */
        public void error(String code, String message, Object details) { error = message; }
        public void notImplemented() { error = "notImplemented"; }
    }

    /**
     * The returned answer is read straight away, so these tests rely on the handler answering
     * inside onMethodCall; otherwise both value and error stay null.
     */
    private Answer call(ChannelHandler handler, String method, Object arguments) {
        Answer answer = new Answer();
        handler.onMethodCall(new CallHolder(method, arguments), answer);
        return answer;
    }

    /**
     * Opens a channel on the shared bridge with the given codec, using the same null and 17
     * arguments that MainActivity passes for its events channel.
     */
    private PurchasesManager channel(String name, o5.l_2 codec) {
        return new PurchasesManager(bridge, name, codec, null, 17);
    }

    @Test
    public void systemChannelsReachTheirHandlers() throws Exception {
        // Kinds 6, 7 and 8 are the three handlers MainActivity registers. Only the kind 7 handler
        // is kept, because its delegate sends the system message below.
        new ChannelHandler(bridge, 6);
        ChannelHandler system = new ChannelHandler(bridge, 7);
        new ChannelHandler(bridge, 8);
        // The navigation reply arrives first and must be a JSON array whose first element is null.
        channel("flutter/navigation", JsonCallCodec.INSTANCE).send(Arrays.asList("pushRoute", "/home"), received::add);
        // The sensitive-content query arrives second, and its reply must be a list holding true.
        channel("flutter/sensitivecontent", StandardCallCodec.INSTANCE).send(Arrays.asList("SensitiveContent.isSupported", null), received::add);
        // This handler records what the kind 7 delegate sends, which arrives third as a JSONObject
        // with type memoryPressure.
        channel("flutter/system", JsonMessageFormat.INSTANCE).setMessageHandler((message, reply) -> received.add(message));
        ((PurchasesManager) system.delegate).send(Collections.singletonMap("type", "memoryPressure"), null);
        assertTrue(((JSONArray) received.get(0)).isNull(0));
        assertEquals(Collections.singletonList(true), received.get(1));
        assertEquals("memoryPressure", ((JSONObject) received.get(2)).getString("type"));
    }

    @Test
    public void platformViews() {
        n_2 controller = new n_2(context);
        View view = new View(context);
        // Registers a factory for the "text" view type that always returns the same view, so the
        // created platform view can be checked by identity.
        controller.a.b.put("text", new w5.b_2(StandardCallCodec.INSTANCE) {
            public io.flutter.plugin.platform.PlatformView a(Context c, Object args) { return () -> view; }
        });
        ChannelHandler handler = new ChannelHandler(4, new CallHolder("flutter/platform_views", new m_2(controller)));
        // Creating an unregistered view type fails with an error naming that type. The id 1 is
        // then still free for the next create.
        assertTrue(call(handler, "create", Map.of("id", 1, "viewType", "map", "direction", 0)).error.contains("unregistered type: map"));
        assertNull(call(handler, "create", Map.of("id", 1, "viewType", "text", "direction", 1)).error);
        assertSame(view, controller.i.get(1).getView());
        // A positional touch event addressed to view 1; it must be accepted without an error.
        List touch = Arrays.asList(1, 0, 0, 0, 1, null, null, 0, 0, 1.0, 1.0, 0, 0, 0, 0, 7);
        assertNull(call(handler, "touch", touch).error);
        assertNull(call(handler, "clearFocus", 1).error);
        assertNull(call(handler, "setDirection", Map.of("id", 1, "direction", 0)).error);
        // Surface control is reported as off here.
        assertEquals(false, call(handler, "isSurfaceControlEnabled", null).value);
        assertNull(call(handler, "dispose", Map.of("id", 1)).error);
        // Disposing id 1 a second time fails, which shows that the first dispose removed the view.
        assertTrue(call(handler, "dispose", Map.of("id", 1)).error.contains("IllegalStateException"));
    }

    @Test
    public void localizedStrings() throws Exception {
        // The kind 0 handler works over the app's resources. The kind 2 handler below answers
        // localization calls through it.
        ChannelHandler strings = new ChannelHandler(0, new LocaleResources(context));
        ChannelHandler handler = new ChannelHandler(2, new CallHolder("flutter/localization", strings));
        String method = "Localization.getStringResource";
        assertEquals("IceVPN", call(handler, method, new JSONObject().put("key", "app_name")).value);
        // Naming a locale still yields the same app_name string here.
        assertEquals("IceVPN", call(handler, method, new JSONObject().put("key", "app_name").put("locale", "fr-FR")).value);
        // An unknown key gives a null value, not an error.
        assertNull(call(handler, method, new JSONObject().put("key", "no_such_string")).value);
        // A call without a key fails with a message that mentions key.
        assertTrue(call(handler, method, new JSONObject()).error.contains("key"));
        // Any other Localization method is answered with notImplemented.
        assertEquals("notImplemented", call(handler, "Localization.other", null).error);
    }

    @Test
    public void stylusHandwritingByApiLevel() {
        MediaPlayerState state = new MediaPlayerState(18);
        // The handler works on a Reply built from the input method manager and a view.
        state.value = new Reply(context.getSystemService(InputMethodManager.class), new View(context));
        ChannelHandler handler = new ChannelHandler(9, state);
        assertEquals(false, call(handler, "Scribe.isFeatureAvailable", null).value);
        assertEquals(false, call(handler, "Scribe.isStylusHandwritingAvailable", null).value);
        // Starting handwriting answers without an error, even though both availability queries
        // above reported false.
        assertNull(call(handler, "Scribe.startStylusHandwriting", null).error);
        assertEquals("notImplemented", call(handler, "Scribe.other", null).error);
    }

    @Test
    public void rtspHeaders() {
        ChannelHandler builder = new ChannelHandler("agent", "s1", 3);
        // Header names match without regard to case, so cseq adds a second CSeq value after the 3
        // from the constructor. A line is split at its first colon only, and a line with no colon
        // adds nothing.
        builder.parseHeaders(Arrays.asList("cseq: 4", "X-Note:a:b", "no colon"));
        Headers headers = builder.newBuilder();
        assertEquals(Arrays.asList("3", "4"), headers.fields.get("CSeq"));
        assertEquals("agent", headers.value("user-agent"));
        assertEquals("s1", headers.value("Session"));
        assertEquals("a:b", headers.value("X-Note"));
        // Four names are expected: CSeq, the user agent, Session and X-Note.
        assertEquals(4, headers.fields.keys().size());
    }

    @Test
    public void logsReachTheSink() throws Exception {
        // The receiving end of the log channel records each JSON message; the sender below opens a
        // second channel under the same name on the same bridge.
        channel("log", JsonMessageFormat.INSTANCE).setMessageHandler((message, reply) -> received.add(message));
        ChannelHandler logger = new ChannelHandler(0, new LogSink(channel("log", JsonMessageFormat.INSTANCE)));
        logger.warn("tag", "slow");
        // An error with a throwable has ". Throwable: " and the throwable appended to its message.
        logger.error("Load failed", new IOException());
        // A warning is sent as an object holding logLevel WARN and the message; the tag does not
        // appear in it.
        assertEquals("{\"logLevel\":\"WARN\",\"message\":\"slow\"}", received.get(0).toString());
        assertEquals("Load failed. Throwable: java.io.IOException", ((JSONObject) received.get(1)).getString("message"));
    }

    @Test
    public void pendingPurchaseIsHandedOutOnce() {
        // The pending purchase is for product gold, dated at 1000 ms.
        PendingPurchase pending = new PendingPurchase(new Product("gold"), new PurchaseInfo("gold", new Date(1000)), PurchaseState.PURCHASE_INITIATED);
        ChannelHandler handler = new ChannelHandler(0, pending);
        // Another product id does not match.
        assertNull(handler.consumePendingPurchase(Arrays.asList("silver"), 2000L));
        // A time of 999 ms, or no time at all, does not match the purchase's 1000 ms date.
        assertNull(handler.consumePendingPurchase(Arrays.asList("gold"), 999L));
        assertNull(handler.consumePendingPurchase(Arrays.asList("gold"), null));
        // An exact match on id and time returns the purchase. The identical call after it gets
        // null, so the purchase is handed out only once.
        assertSame(pending, handler.consumePendingPurchase(Arrays.asList("gold"), 1000L));
        assertNull(handler.consumePendingPurchase(Arrays.asList("gold"), 1000L));
    }

    @Test
    public void layoutBoundsChildrenAndKeys() throws Exception {
        RecyclerView group = new RecyclerView(context);
        group.setPadding(5, 0, 16, 0);
        group.layout(0, 0, 400, 100);
        View child = new View(context);
        ItemLayoutParams params = new ItemLayoutParams(80, 10);
        params.leftMargin = params.rightMargin = 8;
        params.insets.set(4, 0, 4, 0);
        group.addView(child, params);
        child.layout(20, 0, 100, 10);
        ChannelHandler bounds = new ChannelHandler(0, new LayoutHost(group));
        // The decorated left is the child's left minus its left inset and left margin: 20 - 4 - 8
        // = 8.
        assertEquals(8, bounds.getDecoratedLeft(child));
        // The decorated right adds the right inset and right margin to the child's right: 100 + 4
        // + 8 = 112.
        assertEquals(112, bounds.getDecoratedRight(child));
        assertEquals(384, bounds.getFreeSpace());
        assertEquals(1, bounds.getChildCount());
        assertSame(child, bounds.getChildAt(0));
        // A handler built over the list itself removes the child at index 0.
        new ChannelHandler(0, group).removeChildView(0);
        assertEquals(0, group.getChildCount());
        // A kind 0 handler over a KeyProvider generates a key for the algorithm it was given.
        assertEquals("AES", ((SecretKey) new ChannelHandler(0, new KeyProvider("AES")).generateKey()).getAlgorithm());
    }
}
