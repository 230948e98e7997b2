/*
 * Robolectric tests for WrapperAdapter, which takes a different job from each constructor
 * argument. Its jobs include an ETag cache in a directory, an IPv6 route prefix set, a purchase
 * processor bridge, resuming a task queue, a text input client, a render surface binding and a
 * delayed menu-close scheduler. It also covers several small callbacks, a block store write and a
 * billing offer result. The tests share got, which collects values in the order they arrive, and
 * one network PurchasesError.
 */
package app.misc;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.zip.CRC32;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;

import app.purchases.ErrorCode;
import app.purchases.Offerings;
import app.purchases.PurchaseProcessor;
import app.purchases.PurchaseType;
import app.purchases.PurchasesError;
import app.tasks.TaskQueue;
import app.tasks3.TaskCompletionSource;
import audio.AudioRenderer;
import autofill.AutofillConfig;
import blockstore.BlockstoreServiceClient;
import callbacks.PendingPurchase;
import channels.EditingValue;
import channels.InputConfiguration;
import counters.Counter;
import data.PurchaseRecord;
import events.ViewHost;
import functions.ResultCallback;
import io.flutter.embedding.engine.renderer.j_2;
import io.flutter.plugin.editing.TextInputPlugin;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import messaging.Decoder;
import net.IpPrefix;
import outcomes.Failure;
import popup.Item;
import popup.Message;
import popup.MessageQueue;
import render.RenderSurface;
import requests.Request;
import util.ProcessingState;

@RunWith(RobolectricTestRunner.class)
public class WrapperAdapterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<Object> got = new ArrayList<>();
    private final PurchasesError error = new PurchasesError(ErrorCode.NETWORK_ERROR, "down");

    @Test
    public void etagCacheSavesUnderDigestAndTrashes() throws Exception {
        File dir = new File(tmp.getRoot(), "etags");
        // A leftover trash folder beside the cache directory must be gone once the cache saves.
        File stale = tmp.newFolder("etags.trash1");
        WrapperAdapter cache = new WrapperAdapter(dir);
        // A surrogate pair split across the 65536-char chunks, and a 2-byte char at the end.
        String payload = "a".repeat(65535) + "\uD83D\uDE00\u00e9";
        byte[] utf8 = payload.getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(utf8);

        // saveETag returns the CRC32 of all the UTF-8 bytes it wrote. The CRC runs across the
        // chunk boundary, where the surrogate pair is split.
        assertEquals(Long.valueOf(crc.getValue()), cache.saveETag("W/\"1\"", payload));
        File entry = cache.getCacheFile("W/\"1\"");
        // The name is 64 lowercase hex digits, the length of a 256-bit digest in hex, so the ETag
        // text itself is not used as the file name.
        assertTrue(entry.getName().matches("[0-9a-f]{64}"));
        assertArrayEquals(utf8, Files.readAllBytes(entry.toPath()));
        assertFalse(stale.exists());

        // After moveToTrash there is no cache directory and exactly one etags.trash entry beside
        // it; the stale one was already removed by the save.
        cache.moveToTrash();
        assertFalse(dir.exists());
        assertEquals(1, tmp.getRoot().listFiles((d, n) -> n.startsWith("etags.trash")).length);
        try (FileOutputStream out = new FileOutputStream(tmp.newFile())) {
            // A lone high surrogate cannot be encoded, so writeUtf8WithCrc throws rather than
            // writing a replacement character.
            assertThrows(CharacterCodingException.class, () -> WrapperAdapter.writeUtf8WithCrc(out, "x\uD800y"));
        }
    }

    /**
     * Right-aligns the last 16 or fewer address bytes into a zeroed 16-byte array: surplus leading
     * bytes are cut off and missing ones stay zero. The result is then printed as address/length.
     */
    private static String prefix(IpPrefix p) throws Exception {
        byte[] bytes = new byte[16];
        byte[] raw = p.address.toByteArray();
        int n = Math.min(raw.length, 16);
        System.arraycopy(raw, raw.length - n, bytes, 16 - n, n);
        return InetAddress.getByAddress(bytes).getHostAddress() + "/" + p.prefixLength;
    }

    @Test
    public void routePrefixesCollapseToIncludedOnes() throws Exception {
        WrapperAdapter routes = new WrapperAdapter(8);
        // The included 2001:db8::/32, minus the excluded 2001:db8:8000::/33, leaves its lower
        // half, 2001:db8::/33.
        routes.addPrefix((Inet6Address) InetAddress.getByName("2001:db8::"), 32, true);
        routes.addPrefix((Inet6Address) InetAddress.getByName("2001:db8:8000::"), 33, false);
        // In the same way, fd00::/8 minus fd00::/9 leaves fd80::/9.
        routes.addPrefix((Inet6Address) InetAddress.getByName("fd00::"), 8, true);
        routes.addPrefix((Inet6Address) InetAddress.getByName("fd00::"), 9, false);

        // Exactly two prefixes were added with the flag false.
        assertEquals(2, routes.filterByFlag(false).size());
        List<String> kept = new ArrayList<>();
        for (Object p : routes.collapsePrefixes()) {
            kept.add(prefix((IpPrefix) p));
        }
        assertEquals(Arrays.asList("2001:db8:0:0:0:0:0:0/33", "fd80:0:0:0:0:0:0:0/9"), kept);
    }

    /** Billing that keeps what it was handed. */
    static class RecordingBilling extends PurchaseProcessor.Billing {
        /**
         * Keeps the last call's allProductsKnown and both callbacks, so the test can check the
         * flag and fire the callbacks later.
         */
        boolean allKnown;
        ResultCallback onSuccess;
        ResultCallback onError;

        @Override
        public void purchase(List<PurchaseRecord> purchases, String appUserId, boolean anonymous, PurchaseType type,
                             boolean allProductsKnown, ResultCallback onSuccess, ResultCallback onError) {
            this.allKnown = allProductsKnown;
            this.onSuccess = onSuccess;
            this.onError = onError;
        }
    }

    @Test
    public void purchasesGoToBillingAndPendingOnesFail() {
        RecordingBilling billing = new RecordingBilling();
        PurchaseProcessor processor = new PurchaseProcessor(billing, "user", false);
        // Only sku1 is known to the product cache.
        processor.productCache.get().productIds.put("sku1", "product");
        WrapperAdapter adapter = new WrapperAdapter(processor);

        // The test expects allProductsKnown to be true for a record listing other and sku1, and
        // false for a record whose ids are null.
        adapter.processPurchases(List.of(new PurchaseRecord(List.of("other", "sku1"))));
        assertTrue(billing.allKnown);
        // After handing the purchases to billing, the processor is back in the NONE state.
        assertEquals(ProcessingState.NONE, processor.state);
        adapter.processPurchases(List.of(new PurchaseRecord(null)));
        assertFalse(billing.allKnown);

        // This first pending purchase takes the success value and must never see an error.
        processor.activePurchases.add(new PendingPurchase(got::add, v -> fail()));
        // Firing the recorded success callback delivers paid to the single pending purchase.
        billing.onSuccess.invoke("paid");
        processor.activePurchases.add(new PendingPurchase(v -> fail(), got::add));
        processor.activePurchases.add(new PendingPurchase(v -> fail(), got::add));
        // failPendingPurchases passes the error to each remaining purchase's error callback and
        // then empties the list. got therefore ends as paid followed by the error twice.
        adapter.failPendingPurchases(error);
        assertEquals(Arrays.asList("paid", error, error), got);
        assertTrue(processor.activePurchases.isEmpty());
    }

    @Test
    public void offeringsAndErrorsResumeTheQueue() {
        // Records each result the queue resumes it with.
        Continuation<Object> continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                got.add(result);
            }
        };
        WrapperAdapter adapter = new WrapperAdapter(new TaskQueue(continuation));
        Offerings offerings = new Offerings(null, java.util.Collections.emptyMap(), null);
        // Offerings resume the continuation with the value itself. A billing error resumes it with
        // a failure result whose Failure holds that same error.
        adapter.onOfferings(offerings);
        adapter.onBillingError(error);

        assertSame(offerings, got.get(0));
        Failure failure = assertThrows(Failure.class, () -> kotlin.ResultKt.throwOnFailure(got.get(1)));
        assertSame(error, failure.error);
    }

    /** Counts input restarts. */
    @Implements(InputMethodManager.class)
    public static class CountingInputMethodManager extends ShadowInputMethodManager {
        /**
         * Static so the test can reset it to 0 just before the updates it counts.
         */
        static int restarts;

        @Implementation
        @Override
        protected void restartInput(View view) {
            restarts++;
        }
    }

    @Test
    @Config(shadows = CountingInputMethodManager.class)
    public void textInputClientRestartsOnlyOnNewComposingText() {
        TextInputPlugin plugin = new TextInputPlugin(new View(RuntimeEnvironment.getApplication()));
        // The plugin's state is kept from before setClient, so the test can check that setClient
        // detaches the plugin from it.
        io.flutter.plugin.editing.e oldState = plugin.h;
        oldState.a(plugin);
        WrapperAdapter input = new WrapperAdapter(plugin);
        EditingValue initial = new EditingValue("ab", 0, 1);

        // setClient stores id 7, removes the plugin from the old state's listeners, and installs a
        // new state holding the initial value with the plugin as its only listener.
        input.setClient(7, new InputConfiguration(new AutofillConfig(initial)));
        assertEquals(7, plugin.e.id);
        assertTrue(oldState.listeners.isEmpty());
        assertSame(initial, plugin.h.value);
        assertEquals(List.of(plugin), plugin.h.listeners);

        CountingInputMethodManager.restarts = 0;
        // The composing text is the 1..3 slice. Here it is el, which differs from the initial a,
        // so input restarts once.
        input.updateEditingValue(new EditingValue("hello", 1, 3));
        // xel still composes el, so input does not restart.
        input.updateEditingValue(new EditingValue("xel", 1, 3));
        assertEquals(1, CountingInputMethodManager.restarts);
        // xex composes ex, a new text, so input restarts a second time.
        input.updateEditingValue(new EditingValue("xex", 1, 3));
        assertEquals(2, CountingInputMethodManager.restarts);

        // A column-major matrix that scales x by 2 and translates by (10, 20).
        double[] transform = {2, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10, 20, 0, 1};
        // The box 5.25 by 3 maps to x from 10 to 20.5 and y from 20 to 23. The rect then holds 10,
        // 20, 21, 23, with 20.5 becoming 21.
        input.updateViewRect(5.25, 3, transform);
        assertEquals(new Rect(10, 20, 21, 23), plugin.m);
    }

    @Test
    public void renderSurfaceAttachesAndDetaches() {
        View view = new View(RuntimeEnvironment.getApplication());
        RenderSurface surface = new RenderSurface(view);
        j_2 renderer = new j_2();
        WrapperAdapter adapter = new WrapperAdapter(surface);

        // The renderer must be set before attaching; attaching adds the surface's token to the
        // renderer's display listeners.
        adapter.setRenderSurface(renderer);
        adapter.onAttachSurface();
        assertEquals(List.of(surface.token), renderer.displayListeners);
        // Detaching removes that listener, clears the surface's renderer, and leaves the view with
        // alpha 0.
        adapter.detachSurface();
        assertTrue(renderer.displayListeners.isEmpty());
        assertNull(surface.renderer);
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void submenuHoverClosesFollowingMenusAfterDelay() {
        // The handler runs on the main looper, so a delay passes only when the test idles that
        // looper.
        MessageQueue queue = new MessageQueue(new Handler(Looper.getMainLooper()));
        Message first = new Message();
        Message second = new Message();
        queue.items.addAll(List.of(new Item(first), new Item(second)));
        WrapperAdapter hover = new WrapperAdapter(queue);

        hover.scheduleMessage(first, null);
        // A close that is cancelled before its delay never runs, even a full second later.
        hover.cancelScheduled(first, null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, queue.items.size());

        hover.scheduleMessage(first, null);
        // The close is due at 200 ms: both items remain at 199 ms, and one is gone after the last
        // millisecond.
        ShadowLooper.idleMainLooper(199, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, queue.items.size());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, queue.items.size());
    }

    @Test
    public void smallJobs() {
        Exception sinkError = new IllegalStateException("sink");
        // The sink error is posted to the main looper, so got stays empty until that looper is
        // idled.
        new WrapperAdapter(new AudioRenderer(new ViewHost(new Handler(Looper.getMainLooper()), got::add)))
                .onAudioSinkError(sinkError);
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(sinkError), got);

        // emit hands v to the consumer and returns Unit. v lands at index 1 because the sink error
        // already sits at index 0.
        assertSame(kotlin.Unit.INSTANCE, new WrapperAdapter((consumers.ValueConsumer) got::add).emit("v", null));
        assertEquals("v", got.get(1));

        ByteBuffer message = ByteBuffer.wrap("hi".getBytes(StandardCharsets.UTF_8));
        // Receiving a message consumes the whole buffer.
        new WrapperAdapter(new Decoder()).onDataReceived(message, null);
        assertFalse(message.hasRemaining());

        WrapperAdapter counter = new WrapperAdapter(18);
        // After a true call with 3 and a false call with 5, the count must read 3.
        counter.notifyIfChanged(3, true);
        counter.notifyIfChanged(5, false);
        assertEquals(3, ((Counter) counter.target).count);

        WrapperAdapter cues = new WrapperAdapter(() -> { });
        assertEquals(1, cues.getType());
        // getOffsetSign gives 0 for -1 and -1 for 0. getCount accepts only index 0, and getItems
        // returns target itself at 0 but an empty list at -1.
        assertEquals(0, cues.getOffsetSign(-1));
        assertEquals(-1, cues.getOffsetSign(0));
        assertEquals(0, cues.getCount(0));
        assertThrows(IllegalArgumentException.class, () -> cues.getCount(1));
        assertSame(cues.target, cues.getItems(0));
        assertEquals(Collections.emptyList(), cues.getItems(-1));
    }

    @Test
    public void blockstoreWriteCompletesTask() {
        BlockstoreServiceClient client = new BlockstoreServiceClient();
        TaskCompletionSource source = new TaskCompletionSource();
        byte[] bytes = {1, 2, 3};

        // The request's bytes are stored through the client's service, and the task completes with
        // their length, 3.
        new WrapperAdapter(new Request(bytes)).writeToBlockstore(client, source);
        assertArrayEquals(bytes, client.service.stored);
        assertTrue(source.task.complete);
        assertEquals(3, source.task.result);
    }

    @Test
    public void offerResultGoesToReceiverAndFinishes() {
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).create().get();
        activity.x = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                got.add(resultCode);
                got.add(resultData.getString("token"));
            }
        };
        // RESPONSE_CODE 0 and token t1 must reach the receiver as the result code and data, and
        // the activity must then finish.
        Intent data = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("token", "t1");

        new WrapperAdapter(activity).handleOfferResult(new activity.Result(Activity.RESULT_OK, data));
        assertEquals(Arrays.asList(0, "t1"), got);
        assertTrue(activity.isFinishing());
    }
}
