package app.purchases4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
    private final List<String> logs = new CopyOnWriteArrayList<>();

    @Before
    public void recordLogs() {
        N3.K_2.a_5 = new D3.b0_2() {
            public void n(String tag, String msg) { logs.add(msg); }
            public void j(String tag, String msg) { logs.add(msg); }
            public void g(String tag, String msg) { logs.add(msg); }
            public void h(String msg, Throwable throwable) { logs.add(msg); }
        };
    }

    @Test
    public void productIdentifiersAreDistinctInOrderWithoutBlanks() throws Exception {
        JSONObject response = new JSONObject("{offerings:[{packages:[{platform_product_identifier:a},"
                + "{platform_product_identifier:' '},{}]},{packages:[{platform_product_identifier:b},"
                + "{platform_product_identifier:a}]}]}");
        assertEquals(List.of("a", "b"), new ArrayList<>(PurchasesManager.getProductIdentifiers(response)));
    }

    @Test
    public void dependenciesComeFirstAndACycleThrows() {
        PurchasesManager graph = new PurchasesManager(21);
        n.j_2 dependencies = (n.j_2) graph.listener;
        dependencies.put("a", new ArrayList<>(List.of("b", "c")));
        dependencies.put("b", new ArrayList<>(List.of("c")));
        ArrayList result = new ArrayList();
        graph.visit("a", result, new HashSet());
        assertEquals(List.of("c", "b", "a"), result);
        dependencies.put("c", new ArrayList<>(List.of("a")));
        assertThrows(RuntimeException.class, () -> graph.visit("a", new ArrayList(), new HashSet()));
    }

    @Test
    public void malformedApiSourcesAreDroppedUntilAGoodOne() {
        X3.a0_2 good = new X3.a0_2(X3.Z_2.API, "https://api.test/");
        X3.i_2 sources = new X3.i_2(List.of(new X3.a0_2(X3.Z_2.API, "no url"), good));
        PurchasesManager failover = new PurchasesManager(null, sources, null, null, 0);
        assertSame(good, failover.nextApiSource().a);
        assertSame(good, sources.b(X3.Z_2.API));
        assertEquals(1, logs.size());
        sources.e(good);
        assertNull(failover.nextApiSource());
    }

    @Test
    public void eventsAreAppendedRemovedAndReadBack() {
        PurchasesManager store = new PurchasesManager(new M2.b_2(folder.getRoot()), "events", (N5.l_2) e -> "<" + e + ">",
                (N5.l_2) line -> line.equals("<b>") ? null : line, 0);
        List<Object> read = new ArrayList<>();
        N5.l_2 reader = events -> read.add(SequencesKt.toList((Sequence) events));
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
        Executor executor = Runnable::run;
        PurchasesManager factory = new PurchasesManager((A5.a_2) () -> executor, (A5.a_2) () -> null,
                (n1.v_2) () -> null, (A5.a_2) () -> null, 0);
        v2.l_2 initializer = (v2.l_2) factory.get();
        assertSame(executor, initializer.a);
        assertNotSame(initializer, factory.get());
    }

    @Test
    public void channelSendsThroughMessengerAndCodecAndHandlesReplies() {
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
        channel.setMessageHandler((message, reply) -> reply.a("echo " + message));
        List<Object> replies = new ArrayList<>();
        channel.send("hi", replies::add);
        assertEquals(List.of("echo hi"), replies);
        channel.setMessageHandler(null);
        assertNull(handlers.get("echo"));
        new PurchasesManager(messenger, "echo", codec, new E2.i_2(), 17).setMessageHandler((message, reply) -> { });
        assertNotNull(handlers.get("echo queued"));
    }

    @Test
    public void emojiRepositoryHoldsCodepointsAndTrie() {
        ByteBuffer metadata = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        metadata.putShort(90, (short) 8).putShort(94, (short) 0).putShort(96, (short) 4); // list vtable
        metadata.putInt(100, 10).putInt(104, 16).putInt(120, 2).putInt(124, 16).putInt(128, 52);
        metadata.putShort(60, (short) 18).putShort(64, (short) 4).putShort(76, (short) 8); // item vtable
        int[][] items = {{140, 0x1F600}, {180, 0x1F44B, 0x1F3FB}};
        for (int[] item : items) {
            metadata.putInt(item[0], item[0] - 60).putInt(item[0] + 4, item[1]).putInt(item[0] + 8, 12)
                    .putInt(item[0] + 20, item.length - 1);
            for (int i = 1; i < item.length; i++) {
                metadata.putInt(item[0] + 20 + 4 * i, item[i]);
            }
        }
        PurchasesManager repo = new PurchasesManager(null, new U.b_2(metadata, 100));
        assertEquals(new String(Character.toChars(0x1F600)) + new String(Character.toChars(0x1F44B)),
                new String((char[]) repo.listener));
        T.r_2 trie = (T.r_2) repo.scope;
        assertEquals(0, trie.a.get(0x1F600).b.b);
        assertEquals(1, trie.a.get(0x1F44B).a.get(0x1F3FB).b.b);
    }

    @Test
    public void requestsCarryTheBearerKeyAndOneCallAnswersEveryWaitingCaller() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            exchange.sendResponseHeaders(200, 11);
            exchange.getResponseBody().write("{\"ok\":true}".getBytes());
            exchange.close();
        });
        server.start();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        CountDownLatch gate = new CountDownLatch(1);
        executor.execute(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        PurchasesManager queue = new PurchasesManager("key", new N3.t_2(executor), null, new N3.E(url));
        List<Object> results = new CopyOnWriteArrayList<>();
        queue.enqueueRequest(new U3.w_2("/post"), Map.of("a", "b"), N3.q_2.NONE, results::add, results::add);
        PurchasesManager backend = new PurchasesManager(null, null, new N3.i_2(queue), null, 0);
        A3.h_2 callback = new A3.h_2() {
            public void a(Object result) { results.add("got " + result); }
            public void b(Object error) { results.add(error); }
        };
        backend.performRequest("/get", false, callback);
        backend.performRequest("/get", false, callback);
        gate.countDown();
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        server.stop(0);
        assertEquals(List.of("/post Bearer key", "/get Bearer key"), requests);
        assertEquals("[{\"ok\":true}, got {\"ok\":true}, got {\"ok\":true}]", results.toString());
        queue.enqueueRequest(new U3.w_2("/post"), null, N3.q_2.NONE, results::add, results::add);
        assertEquals(List.of("Enqueuing operation in closed dispatcher."), logs);
    }
}
