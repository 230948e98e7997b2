/*
 * Runs the PurchasesManager jobs that need an Android runtime under Robolectric, building a fresh
 * PurchasesManager for each job through the constructor that job uses. The jobs cover bitmap cues
 * decoded from PGS and VobSub data, weighted offering choice with expiring blacklists, backing up
 * and restoring an anonymous user id, staleness of cached preference values, locating a native
 * library and forwarding its log, audio routing listeners, font prefetching into a cache, and the
 * shared instance. Work that finishes later is waited for with await, which idles the main looper
 * between short sleeps.
 */
package app.purchases4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import app.identity.IdentityManager;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The jobs that need Android: bitmaps, the main looper, preferences, a context, an AudioTrack. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesManagerAndroidTest {
    /**
     * Key of the backed-up user id; the backup test waits for it in P2.a_2.j and passes it to the
     * store call that already holds a value.
     */
    private static final String KEY = "com.revenuecat.purchases.app_user_id";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Narrows each int to a byte, parses the buffer in one call and returns the first cue of the
     * single output collected, or null when that output holds no cues.
     */
    private static d0.b_2 onlyCue(PurchasesManager parser, int... sample) {
        byte[] data = new byte[sample.length];
        for (int i = 0; i < sample.length; i++) {
            data[i] = (byte) sample[i];
        }
        List<Object> output = new ArrayList<>();
        parser.b(data, 0, data.length, null, output::add);
        List cues = ((d1.a_2) output.get(0)).c;
        return cues.isEmpty() ? null : (d0.b_2) cues.get(0);
    }

    /**
     * Polls up to 500 rounds, idling the main looper and sleeping 10 ms each time (roughly five
     * seconds of sleep in all), then fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pgsDisplaySetGivesOneBitmapCue() {
        d0.b_2 cue = onlyCue(new PurchasesManager(10), 0x14, 0, 7, 0, 0, 1, 128, 128, 128, 255, // palette 1: grey
                0x15, 0, 13, 0, 1, 0, 0x80, 0, 0, 6, 0, 2, 0, 1, 1, 1, // object: 2x1 pixels of palette 1
                0x16, 0, 19, 0, 4, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 1, 0x80, 0, 0); // 4x2 plane, at (2, 1)
        assertEquals(0xFF808080, cue.d.getPixel(1, 0));
        assertEquals(List.of(0.5f, 0.5f, 0.5f), List.of(cue.h, cue.e, cue.l));
    }

    @Test
    public void vobSubPacketGivesOneBitmapCueOnlyWithPaletteAndPlane() {
        int[] spu = {0, 30, 0, 7, 0x11, 0x00, 0x02, // size, control offset, pixels of both fields
                0, 0, 0, 7, 3, 0x13, 0x20, 4, 0xFF, 0xF0, 5, 0, 0, 3, 0, 0, 1, 6, 0, 4, 0, 5, 0xFF};
        String header = "palette: 000000, ffffff, ff0000, 00ff00\nsize: 8x4";
        d0.b_2 cue = onlyCue(new PurchasesManager(List.of(header.getBytes())), spu);
        assertEquals(0xFFFF0000, cue.d.getPixel(3, 0));
        assertEquals(0xFF00FF00, cue.d.getPixel(0, 1));
        assertEquals(0.5f, cue.l, 0);
        // Each later call drops one header line and gets no cue, so both the palette and the size
        // line are needed.
        assertNull(onlyCue(new PurchasesManager(List.of("size: 8x4".getBytes())), spu));
        assertNull(onlyCue(new PurchasesManager(List.of("palette: 000000".getBytes())), spu));
    }

    @Test
    public void weightedPickIsRememberedAndBlacklistsHoldUntilExpiry() {
        PurchasesManager chooser = new PurchasesManager(13);
        m0.b_2 first = new m0.b_2("a", 1, 3);
        m0.b_2 second = new m0.b_2("b", 1, 1);
        m0.b_2 later = new m0.b_2("c", 2, 5);
        // The stub checks a bound of 4, the sum of the third arguments of a and b (3 + 1), so c
        // takes no part. It returns 3, which falls past a's share of 3 and picks b.
        chooser.extra = new Random() {
            @Override
            public int nextInt(int bound) {
                assertEquals(4, bound);
                return 3;
            }
        };
        assertSame(second, chooser.selectWeightedOffering(List.of(later, first, second)));
        // With the random source cleared, the same candidates are expected to give the pick made
        // earlier.
        chooser.extra = null;
        assertSame(second, chooser.selectWeightedOffering(List.of(first, second)));
        ((HashMap) chooser.source).put("a", SystemClock.elapsedRealtime() + 1);
        ((HashMap) chooser.listener).put(2, SystemClock.elapsedRealtime());
        // a's entry in source expires one millisecond from now, so a is filtered out. The listener
        // entry keyed 2, matching c's second argument, is already due, so c stays and that entry
        // is removed.
        assertEquals(List.of(second, later), chooser.filterAvailable(List.of(first, second, later)));
        assertTrue(((HashMap) chooser.listener).isEmpty());
    }

    @Test
    public void userIdIsBackedUpOnceAndRestored() throws Exception {
        // Backs up a fresh anonymous id, then polls the static map until the key appears.
        String firstId = IdentityManager.generateAnonymousId();
        PurchasesManager first = new PurchasesManager(app, new IdentityManager(firstId, null, null, null, null));
        first.backUpUserId(new D3.v_2(Set.of("pro")));
        await(() -> P2.a_2.j.containsKey(KEY));
        Map<String, String> full = new HashMap<>();
        for (int i = 0; i < 16; i++) {
            full.put("key" + i, "");
        }
        // Both calls are expected to return Unit: one when sixteen unrelated keys are already
        // present, one when the key already holds a value.
        assertSame(Unit.INSTANCE, PurchasesManager.storeUserIdInBlockStore(first, full, "other", null));
        assertSame(Unit.INSTANCE, PurchasesManager.storeUserIdInBlockStore(first, Map.of(KEY, "x"), "other", null));
        IdentityManager identity = new IdentityManager(IdentityManager.generateAnonymousId(), null, null, null, null);
        List<String> calls = new ArrayList<>();
        // A manager with a new anonymous id is expected to restore the first id before its
        // callback reads it. A named user's callback still runs.
        new PurchasesManager(app, identity).restoreUserIdIfNeeded(() -> calls.add(identity.getAppUserId()));
        new PurchasesManager(app, new IdentityManager("named", null, null, null, null)).restoreUserIdIfNeeded(() -> calls.add("named"));
        await(() -> calls.size() == 2);
        assertTrue(calls.containsAll(List.of("named", firstId)));
    }

    @Test
    public void cachedValueIsReadUnlessStale() {
        SharedPreferences preferences = app.getSharedPreferences("cache", 0);
        // A one-element array lets the anonymous date source see each later change to the clock.
        long[] now = {1_000_000_000L};
        P3.f_2 cache = new P3.f_2(preferences, new E2.i_2() {
            @Override
            public Date a() {
                return new Date(now[0]);
            }
        });
        // Stores the value, and the current time under the key that cache.C gives for offerings.
        preferences.edit().putString("offerings", "{}").putLong(cache.C("offerings"), now[0]).commit();
        PurchasesManager reader = new PurchasesManager(null, cache, null, null, 0);
        assertEquals("{}", reader.readCachedValue("offerings", false, false).a);
        // Ten minutes on, the plain read returns null, yet setting either flag still returns the
        // cached value.
        now[0] += 10 * 60_000;
        assertNull(reader.readCachedValue("offerings", false, false));
        assertEquals("{}", reader.readCachedValue("offerings", true, false).a);
        assertEquals("{}", reader.readCachedValue("offerings", false, true).a);
    }

    @Test
    public void nativeLibraryFileAndLogForwardedOnlyWithALogger() {
        PurchasesManager loader = new PurchasesManager(15);
        // Expected: the platform's library file name for the base name, inside the app's private
        // lib directory.
        assertEquals(new File(app.getDir("lib", 0), System.mapLibraryName("flutter")), loader.getFlutterLibraryFile(app));
        // With no logger in extra this message is dropped; once one is set, only the formatted
        // text reaches the tag.
        loader.log("dropped");
        loader.extra = new A0.c() { };
        loader.log("loaded %s in %.1f ms", "x", 2.5);
        assertEquals("loaded x in 2.5 ms", ShadowLog.getLogsForTag("flutter").stream().map(item -> item.msg).reduce("", String::concat));
    }

    @Test
    public void routingListenerIsAddedOnAHandlerOfTheCurrentLooper() {
        AudioTrack track = new AudioTrack.Builder().setBufferSizeInBytes(4096).setAudioFormat(new AudioFormat.Builder()
                .setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build()).build();
        // Building the manager registers its extra as a routing listener; Robolectric's static
        // listener set shows the handler runs on the test thread's looper.
        PurchasesManager watch = new PurchasesManager(track, null);
        Set<Object> added = ReflectionHelpers.getStaticField(ShadowAudioTrack.class, "onRoutingChangedListeners");
        assertTrue(added.stream().anyMatch(info -> ReflectionHelpers.getField(info, "listener") == watch.extra
                && ReflectionHelpers.<android.os.Handler>getField(info, "handler").getLooper() == Looper.myLooper()));
    }

    @Test
    public void fontsAreDownloadedUnlessSystemOrBadAndStaleCacheIsEvicted() throws Exception {
        File brand = folder.newFile("brand");
        Files.writeString(brand.toPath(), "font");
        N3.E cache = new N3.E(folder.newFolder(), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        String url = brand.toURI().toString();
        x4.a_2 variant = (x4.a_2) ((E4.o_2) c5.e.Z(new D3.t2("Brand", url))).a;
        // Seeds a cache entry under the variant that points to a file that does not exist, so a
        // successful prefetch has to replace it.
        cache.i.put(variant, "stale");
        cache.j.put("stale", new r4.c("stale", List.of(new r4.b_2(new File("gone")))));
        // Of the four families, only Brand's variant is expected in the cache afterwards, and the
        // unparsable URL is logged as an error and skipped.
        new PurchasesManager(app, cache).prefetchFonts(List.of(new D3.v2_2(new D3.t2("serif", url + "?serif")),
                new D3.v2_2(new D3.t2("Bad", "no url")), new D3.v2_2("system"), new D3.v2_2(new D3.t2("Brand", url))));
        assertEquals(Set.of(variant.b), cache.j.keySet());
        // The file cached for Brand holds the text written to the source file.
        assertEquals("font", Files.readString(((r4.b_2) ((r4.c) cache.j.get(cache.i.get(variant))).b.get(0)).c.toPath()));
        assertEquals("Malformed URL for font: Bad. Skipping download.", ShadowLog.getLogsForTag("[Purchases] - ERROR").get(0).msg);
    }

    @Test
    public void sharedInstanceIsMadeOnce() {
        // Repeated getInstance calls return the same object.
        assertSame(PurchasesManager.getInstance(app, null), PurchasesManager.getInstance(app, null));
    }
}
