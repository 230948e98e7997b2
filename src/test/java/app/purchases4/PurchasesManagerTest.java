/*
 * Runs the PurchasesManager jobs that need no Android runtime as plain JUnit tests, with every log
 * level redirected into a list so tests can assert exact output. The jobs cover collecting product
 * ids from a backend response, dependency ordering with cycle detection, failing over past
 * malformed API sources, an event file with append and remove, a provider-backed factory, a
 * message channel over a messenger and codec, an emoji metadata repository, and a request queue
 * that shares one call among waiting callers.
 */
package app.purchases4;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The jobs that need no Android runtime; logs go to a list. */
public class PurchasesManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * A CopyOnWriteArrayList lets the test thread read entries added on executor threads.
     */
    private final List<String> logs = new CopyOnWriteArrayList<>();

    @Before
    public void recordLogs() {
        // Replaced before each test, so every level, errors included, appends just the message.
        app.logging.Logger2.currentHandler = new app.purchases.LogHandler() {
            public void debug(String tag, String msg) { logs.add(msg); }
            public void info(String tag, String msg) { logs.add(msg); }
            public void warn(String tag, String msg) { logs.add(msg); }
            public void error(String msg, Throwable throwable) { logs.add(msg); }
        };
    }

    @Test
    public void productIdentifiersAreDistinctInOrderWithoutBlanks() throws Exception {
        JSONObject response = new JSONObject("{offerings:[{packages:[{platform_product_identifier:a},"
                + "{platform_product_identifier:' '},{}]},{packages:[{platform_product_identifier:b},"
                + "{platform_product_identifier:a}]}]}");
        // The lenient JSON uses unquoted keys. Blank and missing identifiers are skipped, and the
        // repeated a keeps its first position.
        assertEquals(List.of("a", "b"), List.copyOf(PurchasesManager.getProductIdentifiers(response)));
    }

    @Test
    public void dependenciesComeFirstAndACycleThrows() {
        // visit walks the map held in listener depth first and adds each name after the names it
        // depends on: a needs b and c and b needs c, which gives c, b, a.
        PurchasesManager graph = new PurchasesManager(21);
        n.j_2 dependencies = (n.j_2) graph.listener;
        dependencies.put("a", new ArrayList<>(List.of("b", "c")));
        dependencies.put("b", new ArrayList<>(List.of("c")));
        ArrayList result = new ArrayList();
        graph.visit("a", result, new HashSet());
        assertEquals(List.of("c", "b", "a"), result);
        // Making c depend on a closes a cycle, and visit reports it by throwing.
        dependencies.put("c", new ArrayList<>(List.of("a")));
        assertThrows(RuntimeException.class, () -> graph.visit("a", new ArrayList(), new HashSet()));
    }

    @Test
    public void malformedApiSourcesAreDroppedUntilAGoodOne() {
        X3.a0_2 good = new X3.a0_2(X3.Z_2.API, "https://api.test/");
        // nextApiSource drops the source with the unparsable URL, logs once and returns the good
        // one, which is also what sources.b gives for API. After sources.e(good), nothing is left.
        X3.i_2 sources = new X3.i_2(List.of(new X3.a0_2(X3.Z_2.API, "no url"), good));
        PurchasesManager failover = new PurchasesManager(null, sources, null, null, 0);
        assertSame(good, failover.nextApiSource().a);
        assertSame(good, sources.b(X3.Z_2.API));
        sources.e(good);
        assertNull(failover.nextApiSource());
        assertEquals(1, logs.size());
    }

    @Test
    public void eventsAreAppendedRemovedAndReadBack() {
        // Each event is written as <event>, and the reader maps the line <b> to null.
        PurchasesManager store = new PurchasesManager(new M2.b_2(folder.getRoot()), "events",
                (Function1) event -> "<" + event + ">", (Function1) line -> line.equals("<b>") ? null : line, 0);
        List<Object> read = new ArrayList<>();
        Function1 reader = events -> read.add(SequencesKt.toList((Sequence) events));
        // Reading the empty file gives an empty list. After appending a, b and c and removing one,
        // only <c> comes back: <a> is gone and <b> maps to null and is left out.
        store.readEvents(reader);
        for (String event : List.of("a", "b", "c")) {
            store.appendEvent(new E4.h_2(event));
        }
        store.removeEvents(1);
        store.readEvents(reader);
        assertEquals(List.of(List.of(), List.of("<c>")), read);
    }

    @Test
    public void factoryBuildsANewInitializerFromItsProviders() {
        // A direct executor runs each task on the calling thread.
        Executor executor = Runnable::run;
        PurchasesManager factory = new PurchasesManager((Provider) () -> executor, (Provider) () -> null,
                (n1.v_2) () -> null, (Provider) () -> null, 0);
        // get builds an initializer holding the executor from the first provider, and a new one on
        // every call.
        v2.l_2 initializer = (v2.l_2) factory.get();
        assertSame(executor, initializer.a);
        assertNotSame(initializer, factory.get());
    }

    @Test
    public void channelSendsThroughMessengerAndCodecAndHandlesReplies() {
        // The fake messenger keeps handlers by channel name, with queued registrations under a
        // separate key, and hands each send straight to the stored handler, so replies arrive
        // synchronously.
        Map<String, j.x_2> handlers = new HashMap<>();
        o5.f_2 messenger = new o5.f_2() {
            public void l(String channel, j.x_2 handler, E2.i_2 queue) { handlers.put(channel + " queued", handler); }
            public void f(String channel, j.x_2 handler) { handlers.put(channel, handler); }
            public void k(String channel, ByteBuffer message, o5.c reply) { handlers.get(channel).a(message, reply); }
        };
        o5.l_2 codec = new o5.l_2() {
            public ByteBuffer a(Object message) { return StandardCharsets.UTF_8.encode((String) message); }
            public Object b(ByteBuffer message) { return StandardCharsets.UTF_8.decode(message).toString(); }
        };
        PurchasesManager channel = new PurchasesManager(messenger, "echo", codec, null, 17);
        // The handler replies with echo plus the decoded message, and the reply reaches the send
        // callback through the codec.
        channel.setMessageHandler((message, reply) -> reply.a("echo " + message));
        List<Object> replies = new ArrayList<>();
        channel.send("hi", replies::add);
        assertEquals(List.of("echo hi"), replies);
        // Clearing the handler removes the channel's registration.
        channel.setMessageHandler(null);
        assertNull(handlers.get("echo"));
        // Given an E2.i_2 queue, registration goes through the queued method instead.
        new PurchasesManager(messenger, "echo", codec, new E2.i_2(), 17).setMessageHandler((message, reply) -> { });
        assertNotNull(handlers.get("echo queued"));
    }

    @Test
    public void emojiRepositoryHoldsCodepointsAndTrie() {
        ByteBuffer metadata = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        // The list table at 100 (vtable at 90) points at a vector of one item table at 140 (vtable at 60)
        // with the id 0x1F44B and the codepoints 0x1F44B 0x1F3FB.
        metadata.putShort(90, (short) 8).putShort(96, (short) 4).putInt(100, 10).putInt(104, 16);
        metadata.putInt(120, 1).putInt(124, 16).putShort(60, (short) 18).putShort(64, (short) 4).putShort(76, (short) 8);
        metadata.putInt(140, 80).putInt(144, 0x1F44B).putInt(148, 12).putInt(160, 2).putInt(164, 0x1F44B).putInt(168, 0x1F3FB);
        PurchasesManager repo = new PurchasesManager(null, new U.b_2(metadata, 100));
        // listener holds the single codepoint as a surrogate pair. The nested lookup in scope for
        // 0x1F44B then 0x1F3FB reaches a value of 0.
        assertEquals(new String(Character.toChars(0x1F44B)), new String((char[]) repo.listener));
        assertEquals(0, ((T.r_2) repo.scope).a.get(0x1F44B).a.get(0x1F3FB).b.b);
    }

    @Test
    public void requestsCarryTheBearerKeyAndOneCallAnswersEveryWaitingCaller() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Fake client that records each path with its Authorization header and answers with an
        // empty object.
        N3.E http = new N3.E("") {
            @Override
            public JSONObject a(String path, Map body, Map headers) {
                requests.add(path + " " + headers.get("Authorization"));
                return new JSONObject();
            }
        };
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // The gate holds the only executor thread, so the requests below wait behind it until
        // countDown.
        CountDownLatch gate = new CountDownLatch(1);
        executor.execute(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        PurchasesManager queue = new PurchasesManager("key", new N3.t_2(executor), null, http);
        List<Object> results = new CopyOnWriteArrayList<>();
        queue.enqueueRequest(new U3.w_2("/post"), Map.of(), N3.q_2.NONE, results::add, results::add);
        PurchasesManager backend = new PurchasesManager(null, null, new N3.i_2(queue), null, 0);
        A3.h_2 callback = new A3.h_2() {
            public void a(Object result) { results.add(result); }
            public void b(Object error) { results.add(error); }
        };
        // Two identical /get requests while the queue is held: only one /get reaches the client,
        // yet the callback gets both results, giving three {} entries in all.
        backend.performRequest("/get", false, callback);
        backend.performRequest("/get", false, callback);
        gate.countDown();
        // After shutdown the queue refuses new work, and the closed-dispatcher message is the only
        // log.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(List.of("/post Bearer key", "/get Bearer key"), requests);
        assertEquals("[{}, {}, {}]", results.toString());
        queue.enqueueRequest(new U3.w_2("/post"), null, N3.q_2.NONE, results::add, results::add);
        assertEquals(List.of("Enqueuing operation in closed dispatcher."), logs);
    }
}
