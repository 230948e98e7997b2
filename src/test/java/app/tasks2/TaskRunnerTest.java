/*
 * Exercises TaskRunner, a Runnable whose integer type selects the job it performs on three
 * constructor arguments, together with untyped three- and four-argument forms used for channel
 * calls and transport scheduling. Each test builds the collaborators by hand, runs the task on the
 * test thread (or on an executor for the audio release), and inspects their state afterwards.
 * Results, events and messages are appended to the shared seen list, so the order of entries in
 * each assertion is the order the runner produced them. Robolectric supplies the application,
 * package manager, log buffer and main looper that the jobs touch.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import app.analytics.AnalyticsCollector;
import app.billing.BillingConnection;
import app.common.PeriodId;
import app.emoji.FontRequestLoader;
import app.mediacommon.ListenerSet;
import app.player.PlaybackEngine;
import app.player.QueueUpdateHandler;
import app.plugin.ChannelOwner;
import app.products.ProductItem;
import app.purchases.PeriodQueueTracker;
import app.purchases.StoredEntry;
import app.purchases3.EntryController;
import app.purchases3.PurchaseHolder;
import app.registry.EntryRegistry;
import app.scheduling.EventScheduler;
import app.session.SavedEntry;
import app.session.SessionOwner;
import app.session.SessionState;
import app.support.SharedCallbacks;
import app.transport.TransportEvent;
import app.transport.TransportTarget;
import app.webview.WebViewClientInstance;
import app.worker.Dispatcher;
import bridge.MessageBridge;
import channelwrap.ChannelProxy;
import collections.ResponseBuilder;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import messaging.JsonMessageFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import platformcalls.CallResult;
import webview.InstanceRegistry;
import webview.InstanceStore;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    /**
     * Collects every callback value in arrival order. JUnit creates a new test instance per test,
     * so each test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    private void run(Object data, Object context, Object extra, int type) {
        new TaskRunner(data, context, extra, type).run();
    }

    /**
     * Searches the whole Robolectric log buffer, so a match can come from any earlier log line in
     * the same test.
     */
    private boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Only success values are recorded. error and notImplemented do nothing, so a job that reports
     * an error leaves no entry in seen.
     */
    private CallResult result() {
        return new CallResult() {
            public void success(Object value) { seen.add(value); }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        };
    }

    @Test
    public void finishingSessionAnswersTruePostsEventsAndStartsNewSession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginHandler handler = new PluginHandler(activity, seen::add, seen::add);
        app.recording.RecordingSession old = handler.session;
        // Type 0 answers true, then posts one event of type 3 per id argument, sets the old
        // session's status to 2 and installs a new session.
        run(Map.of("id1", 7, "id2", 8), handler, result(), 0);
        assertEquals(List.of(true, Map.of("id", 7, "type", 3), Map.of("id", 8, "type", 3)), seen);
        assertEquals(2, old.state.status);
        assertTrue(handler.session != old);
        seen.clear();
        // Without an activity the call still answers true, but no events reach the sinks.
        run(Map.of("id1", 7), new PluginHandler(null, seen::add, seen::add), result(), 0);
        assertEquals(List.of(true), seen);
    }

    @Test
    public void busyOrFinishedSessionOrNoArgumentsAnswerFalse() {
        PluginHandler handler = new PluginHandler(null, seen::add, seen::add);
        run(null, handler, result(), 0);
        handler.session.state.status = 1;
        run(Map.of(), handler, result(), 0);
        handler.session.state.status = 2;
        run(Map.of(), handler, result(), 0);
        // A null argument map answers false, and status 1 also answers false with no message.
        // Status 2 first sends the "already finished" text through a handler sink and then answers
        // false.
        assertEquals(List.of(false, false, "Recording session already finished", false), seen);
    }

    /**
     * The override decides what connect does: it throws the given failure, or returns normally
     * when the failure is null.
     */
    private BillingConnection connection(RuntimeException failure) {
        return new BillingConnection(null) {
            @Override
            public void connect() {
                if (failure != null) throw failure;
            }
        };
    }

    @Test
    public void billingConnectCompletesFalseOnceLogsAndRethrows() {
        app.jobs.CompletionCallback callback = seen::add;
        AtomicBoolean done = new AtomicBoolean();
        // Type 1 logs an IllegalArgumentException, completes the callback with false and does not
        // rethrow. The done flag records that the callback has fired.
        run(connection(new IllegalArgumentException("no service")), done, callback, 1);
        assertTrue(logged("Billing connection failed: no service"));
        // Reusing the same done flag means a later successful connect finds the callback already
        // fired. It only logs, and seen keeps a single false.
        run(connection(null), done, callback, 1);
        assertTrue(logged("finished after its callback"));
        assertEquals(List.of(false), seen);
        IllegalStateException failure = new IllegalStateException("down");
        // An IllegalStateException still completes the callback with false first, then is rethrown
        // as the very same instance.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> run(connection(failure), new AtomicBoolean(), callback, 1)));
        assertEquals(List.of(false, false), seen);
    }

    @Test
    public void invokesMethodOnPluginChannel() {
        MessageBridge messenger = new MessageBridge() {
            @Override
            public void k(String channel, ByteBuffer message, o5.c reply) {
                // The channel name is recorded together with the decoded message, so the assertion
                // sees exactly what the runner sent.
                seen.add(channel + " " + JsonMessageFormat.INSTANCE.b(message));
            }
        };
        ChannelOwner owner = new ChannelOwner(new ChannelProxy(messenger, "plugin", JsonMessageFormat.INSTANCE, 5));
        // The three-argument form invokes the named method on the owner's channel. It sends the
        // method name and the arguments as a two-element JSON array.
        new TaskRunner(owner, "refresh", Map.of("a", 1)).run();
        assertEquals(List.of("plugin [\"refresh\",{\"a\":1}]"), seen);
    }

    /**
     * Records either the loaded repository or the failure's message, so both outcomes land in one
     * list.
     */
    private static SharedCallbacks callback(List<Object> seen) {
        return new SharedCallbacks() {
            public void onLoaded(app.purchases4.PurchasesManager repo) { seen.add(repo); }
            public void onFailed(Throwable error) { seen.add(error.getMessage()); }
        };
    }

    @Test
    public void emojiMetadataLoadsThroughFoundProviderOrFailsWithoutOne() throws Exception {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        FontRequestLoader loader = new FontRequestLoader(RuntimeEnvironment.getApplication());
        // With no matching provider installed, type 3 reports the not-available message and shuts
        // the executor down.
        run(loader, callback(seen), executor, 3);
        assertEquals(List.of("EmojiCompat font provider not available on this device."), seen);
        assertTrue(executor.isShutdown());

        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts.test";
        provider.packageName = "fonts.test.app";
        provider.name = "FontProvider";
        provider.applicationInfo = new ApplicationInfo();
        // The provider gets the system flag and an intent filter for the emoji-font action, so the
        // package manager lists it for that action.
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        ComponentName component = new ComponentName(provider.packageName, provider.name);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForProvider(component, new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        seen.clear();
        ThreadPoolExecutor loading = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        run(loader, callback(seen), loading, 3);
        // awaitTermination returns true only once the executor is shut down and its work is done,
        // so the job shuts this executor down too after reporting.
        assertTrue(loading.awaitTermination(5, TimeUnit.SECONDS));
        // Exactly one outcome, loaded or failed, is reported. Which one it is goes unchecked.
        assertEquals(1, seen.size());
    }

    @Test
    public void productsMapByIdAndDeviceAttributes() {
        LinkedHashMap<Object, Object> products = new LinkedHashMap<>();
        results.ResultCallback callback = seen::add;
        // Type 4 puts each product into the given map under its identifier, as a map holding that
        // identifier, and passes the same map object to the callback.
        run(products, List.of((ProductItem) () -> "a", (ProductItem) () -> "b"), callback, 4);
        assertEquals(Map.of("a", Map.of("identifier", "a"), "b", Map.of("identifier", "b")), products);
        assertSame(products, seen.get(0));
        run(new EntryRegistry(), RuntimeEnvironment.getApplication(), callback, 8);
        Map<?, ?> attributes = (Map<?, ?>) seen.get(1);
        assertEquals(List.of("$androidId", "flag", "errorParcelCreator"), new ArrayList<>(attributes.keySet()));
        // Type 8 reports attributes in a fixed key order. Only the last two values are checked;
        // the first value is not asserted.
        assertEquals(List.of("true", "true"), new ArrayList<>(attributes.values()).subList(1, 3));
    }

    @Test
    public void storedEntriesGoBackExceptExcludedThenOneNotice() {
        PurchaseHolder holder = new PurchaseHolder();
        for (String key : List.of("a", "b", "c")) holder.entries.put(new StoredEntry(key));
        EntryController controller = new EntryController();
        ((app.notifications.ChangeNotifier) controller.notifierHolder.notifier).observers.add(() -> seen.add("changed"));
        // Type 5 passes every stored entry except the one whose key matches the third argument
        // into the controller's sink, keeping order, then notifies observers once.
        run(holder, controller, new StoredEntry("b"), 5);
        assertEquals(List.of("a", "c"), controller.entrySink.stream().map(entry -> entry.key).toList());
        assertEquals(List.of("changed"), seen);
    }

    @Test
    public void periodQueueAndTimelineUpdate() {
        AnalyticsCollector collector = new AnalyticsCollector();
        collector.player = new PlaybackEngine() {
            // The player reports the timeline x, y and period index 1, which is y's position.
            public List<Object> currentTimeline() { return List.of("x", "y"); }
            public int currentPeriodIndex() { return 1; }
        };
        PeriodId x = new PeriodId("x");
        PeriodId y = new PeriodId("y");
        // Type 6 fills the tracker from the builder's periods. x, the first, becomes the playing
        // period, and y, the third argument, becomes both reading and current period.
        run(new QueueUpdateHandler(collector), new ResponseBuilder().add(x).add(y), y, 6);
        PeriodQueueTracker tracker = collector.queueTracker;
        assertEquals(List.of(x, y), tracker.queue);
        assertSame(x, tracker.playingPeriod);
        assertSame(y, tracker.readingPeriod);
        assertSame(y, tracker.currentPeriod);
        assertEquals(List.of("x", "y"), tracker.timeline);
        assertEquals(List.of(x, y), new ArrayList<>(tracker.periodsInTimeline));
    }

    @Test
    public void audioTrackReleasedOffMainThreadNotifiesAndShutsExecutorDown() throws Exception {
        AudioTrack track = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100).build()).setBufferSizeInBytes(4096).build();
        ListenerSet listeners = new ListenerSet();
        listeners.add((flag, event) -> seen.add(event.kind));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The static executor is set and one release is marked pending. Once that release
        // finishes, the runner clears releaseExecutor and shuts the executor down.
        Dispatcher.releaseExecutor = executor;
        Dispatcher.pendingReleaseCount = 1;
        // The release runs on the executor's thread, while the listener notification is posted to
        // the main-looper handler.
        executor.execute(new TaskRunner(track, new Handler(Looper.getMainLooper()), listeners, 7));
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertNull(Dispatcher.releaseExecutor);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        // Idling the main looper runs the posted notification. flushEvents then delivers the
        // queued event of kind 13 to the listener.
        shadowOf(Looper.getMainLooper()).idle();
        listeners.flushEvents();
        assertEquals(List.of(13), seen);
    }

    @Test
    public void entryStateSavedAndRefreshed() {
        SessionState state = new SessionState();
        state.controller.notifier.observers.add(() -> seen.add("refresh"));
        SessionOwner owner = new SessionOwner(state);
        // Type 9 stores the entry's saved state by id, records the name, marks the controller
        // dirty and refreshes observers.
        run(owner, "first", new SavedEntry("e1", "saved"), 9);
        assertEquals("first", state.currentName);
        assertEquals(Map.of("e1", "saved"), state.controller.manager.registry.statesById);
        assertTrue(state.controller.dirty);
        // An entry with null state adds nothing to the map, yet the name still changes and
        // observers still refresh.
        run(owner, "second", new SavedEntry("e2", null), 9);
        assertEquals("second", state.currentName);
        assertEquals(1, state.controller.manager.registry.statesById.size());
        assertEquals(List.of("refresh", "refresh"), seen);
    }

    @Test
    public void transportEventScheduledOnRegisteredBackendOrWarned() {
        EventScheduler scheduler = new EventScheduler();
        // This backend decorates each event by appending "+cct" to its name before it is stored.
        app.decorators.EventDecorator backend = event -> new TransportEvent(event.name + "+cct");
        scheduler.backendRegistry.put("cct", backend);
        app.core.ScheduleCallback told = error -> seen.add(error == null ? "scheduled" : error.getMessage());
        // The four-argument form schedules the event on the backend named by the target. On
        // success the callback receives null.
        new TaskRunner(scheduler, new TransportTarget("cct"), told, new TransportEvent("open")).run();
        assertEquals("open+cct", scheduler.storedEvents.get("cct").get(0).name);
        java.util.logging.Handler warnings = new java.util.logging.Handler() {
            public void publish(java.util.logging.LogRecord record) { seen.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        // Capturing the logger's records puts the warning into seen ahead of the callback's error
        // text.
        EventScheduler.LOGGER.addHandler(warnings);
        new TaskRunner(scheduler, new TransportTarget("none"), told, new TransportEvent("open")).run();
        EventScheduler.LOGGER.removeHandler(warnings);
        // An unregistered backend logs a warning and reports the same text as an error. Nothing is
        // stored for it.
        assertEquals(List.of("scheduled", "Transport backend 'none' is not registered", "Transport backend 'none' is not registered"), seen);
        assertEquals(1, scheduler.storedEvents.size());
    }

    @Test
    public void webViewClientCallbacksGoToFlutterOrReportMissingInstance() {
        InstanceStore instances = new InstanceStore();
        o5.l_2 codec = new o5.l_2() {
            // This codec records every outgoing message and decodes any reply as an empty list.
            public ByteBuffer a(Object message) { seen.add(message); return ByteBuffer.allocate(0); }
            public Object b(ByteBuffer message) { return List.of(); }
        };
        MessageBridge messenger = new MessageBridge() {
            @Override
            public void k(String channel, ByteBuffer message, o5.c reply) {
                seen.add(channel.substring(channel.lastIndexOf('.') + 1));
                // The incoming message is handed straight back through reply.
                reply.a(message);
            }
        };
        WebViewClientInstance client = new WebViewClientInstance(new InstanceRegistry(new app.purchases.PluginHandler(instances, messenger, codec)));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> null);
        // Type 12, with a client not yet in the instance store, logs a missing-instance error and
        // sends nothing through the codec.
        run(client, webView, request, 12);
        assertTrue(logged("missing-instance-error: Callback to `WebViewClient.requestLoading` failed"));
        assertEquals(List.of(), seen);
        instances.add(client);
        // Once registered, the client, web view and request go out as one list on a channel whose
        // name ends in requestLoading.
        run(client, webView, request, 12);
        ClientCertRequest certRequest = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "host"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey key, X509Certificate[] chain) { }
            public void ignore() { }
            public void cancel() { }
        };
        // Type 11 sends the client certificate request the same way, on a channel ending in
        // onReceivedClientCertRequest.
        run(client, webView, certRequest, 11);
        assertEquals(List.of(List.of(client, webView, request), "requestLoading",
                List.of(client, webView, certRequest), "onReceivedClientCertRequest"), seen);
    }
}
