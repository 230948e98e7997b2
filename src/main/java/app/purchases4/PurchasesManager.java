/*
 * Bundles many unrelated jobs behind one class whose role is fixed by the constructor. Each
 * constructor stores a kind number and fills the four untyped slots source, listener, scope and
 * extra with the objects that role needs. The methods cast those slots back to the types their
 * matching constructor stored, so a method works only on an instance built by that constructor; on
 * any other instance the casts fail or read unrelated objects. Roles include prefetching custom
 * fonts, picking a weighted offering under expiring blacklists, backing up and restoring an
 * anonymous user id through a block store, decoding two formats of bitmap cues in b, queueing
 * backend requests, appending and reading an event file, and ordering a dependency graph.
 * Asynchronous work is launched on coroutine scopes held in the slots, and results reach callers
 * through callbacks or continuations.
 */
package app.purchases4;

import A3.h_2;

import D3.A_2;
import D3.n_2;
import D3.t2;
import D3.v2_2;

import G0.N_2;

import H2.q_2;

import H5.i_2;

import L4.v_2;

import N3.p_2;
import N3.s_2;

import U3.w_2;

import X1.a_2;
import X1.b_2;
import X1.e;
import X1.f_2;

import X3.Z_2;
import X3.a0_2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import app.common.PositionTask;
import app.executors.MainThreadExecutor;
import app.identity.IdentityLogLambda;
import app.identity.IdentityManager;
import app.logging.LogConfig;
import app.logging.LogIntent;
import app.logging.LogIntentMappings;
import app.logging.Logger2;
import app.purchases.Dispatcher;
import app.purchases.LogHandler;
import app.purchases.LogLevel;
import app.support.ListenerQueue;
import app.tasks3.TaskDispatcher;
import app.tasks3.TaskExecutors;

import d1.k_2;
import d1.l_2;

import e0.E;
import e0.r_2;

import io.flutter.embedding.engine.FlutterJNI;

import j.x_2;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.zip.Inflater;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p3.I_2;
import p3.c0_2;

import y0.k0_2;

public class PurchasesManager implements l_2, r2.b_2 {
    /**
     * Role selector set once by every constructor. Only b switches on it at run time: kind 10
     * takes the section-based decoder and every other kind the packet-based one. All other methods
     * rely on the caller having built the matching role.
     */
    public final int kind;
    /**
     * First untyped slot. Depending on the constructor it holds a Context (kind 18), the
     * IdentityManager (kind 4), a request dispatcher (kind 5), the input buffer for b (kinds 10
     * and 14), the campaign blacklist map (kind 13) or a provider (for get).
     */
    public Object source;
    /**
     * Second untyped slot. It holds the block store (kind 4, null when the block store classes are
     * absent), the font loader (kind 18), the combination blacklist (kind 13), the inflate target
     * buffer for b, the dependency map used by visit, or a channel or file name.
     */
    public Object listener;
    /**
     * Third untyped slot. It holds a serial coroutine scope (kind 4), the asset directories
     * searched for fonts (kind 18), the cache of previous offering picks (kind 13), the cue or
     * packet parser state used by b, or a codec used by send.
     */
    public Object scope;
    /**
     * Fourth untyped slot. It holds the main-thread coroutine scope (kind 4), the system font
     * family names (kind 18), the Random used for weighted picks (kind 13), a lazily created
     * Inflater for b, or the Authorization header map (kind 5).
     */
    public Object extra;
    /**
     * Shared instance that only getInstance creates and assigns. It is guarded by the class lock
     * because getInstance is static synchronized.
     */
    public static PurchasesManager instance;

    /**
     * Starts downloads for the custom fonts that are neither system families, bundled resources
     * nor bundled assets, and that are not cached on disk yet.
     */
    public void prefetchFonts(Collection fonts) {
        try {
            Intrinsics.checkNotNullParameter(fonts, "fonts");
            // Takes field a of every element. A list element that is not a v2_2 fails the cast
            // with ClassCastException, and that exception is rethrown through sneakyThrow.
            ArrayList fontSources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fonts, 10));
            Iterator fontIterator = fonts.iterator();
            while (fontIterator.hasNext()) {
                fontSources.add(((v2_2) fontIterator.next()).a);
            }
            ArrayList customFonts = new ArrayList<>();
            // Only sources that are t2 instances are considered further; everything else is
            // dropped silently.
            for (Object fontSource : fontSources) {
                if (fontSource instanceof t2) {
                    customFonts.add(fontSource);
                }
            }
            ArrayList missingFonts = new ArrayList<>();
            for (Object element : customFonts) {
                t2 fontInfo = (t2) element;
                // Only fonts whose c5.e.Z result is an E4.o_2 can become missing. Every other font
                // is skipped here, so it is never downloaded.
                if (!(c5.e.Z(fontInfo) instanceof E4.o_2)) {
                    continue;
                }
                // An empty name skips all three local lookups and goes straight to the missing
                // list at the bottom of the loop. Only the URL check below can still filter such a
                // font out.
                if (fontInfo.a.length() != 0) {
                    Set systemFamilies = (Set) this.extra;
                    String fontName = fontInfo.a;
                    // Names in extra are skipped. For kind 18 these are sans-serif, serif and
                    // monospace, so a font named "serif" is never downloaded.
                    if (systemFamilies.contains(fontName)) {
                        continue;
                    }
                    Context context = (Context) this.source;
                    // getIdentifier returns 0 when no font resource has that name. A nonzero id
                    // means the font ships as a resource. This lookup uses the name before the
                    // .ttf suffix is added.
                    if (context.getResources().getIdentifier(fontName, "font", context.getPackageName()) != 0) {
                        continue;
                    }
                    Intrinsics.checkNotNullParameter(fontName, "<this>");
                    // Assets are matched by file name, so "Roboto" is searched as "Roboto.ttf",
                    // while "Roboto.ttf" stays as it is.
                    if (!fontName.endsWith(".ttf")) {
                        fontName = fontName.concat(".ttf");
                    }
                    String assetPath = null;
                    // Directories are searched in list order, "fonts" then "public/assets" for
                    // kind 18, and the first exact file-name match wins. An IOException from
                    // AssetManager.list is not caught here; it leaves through the outer catch and
                    // is rethrown unchanged.
                    for (String directory : (List<String>) this.scope) {
                        String[] files = context.getResources().getAssets().list(directory);
                        String candidate = null;
                        if (files != null) {
                            for (String file : files) {
                                if (Intrinsics.areEqual(file, fontName)) {
                                    candidate = directory + "/" + file;
                                    break;
                                }
                            }
                        }
                        if (candidate != null) {
                            assetPath = candidate;
                            break;
                        }
                    }
                    // A match in any asset directory means the font is bundled, so it is not
                    // downloaded.
                    if (assetPath != null) {
                        continue;
                    }
                }
                // Reached for empty names and for fonts found in neither the system set, the
                // resources nor the asset directories.
                missingFonts.add(element);
            }
            ArrayList downloadableFonts = new ArrayList<>();
            for (Object element : missingFonts) {
                t2 fontInfo = (t2) element;
                // The URL is built only to validate fontInfo.b syntactically. Nothing is fetched
                // here. A malformed URL is logged with the font name, and that font is left out of
                // the download list.
                try {
                    new URL(fontInfo.b);
                } catch (MalformedURLException e) {
                    Logger2.currentHandler.error("Malformed URL for font: " + fontInfo.a + ". Skipping download.", e);
                    continue;
                }
                downloadableFonts.add(element);
            }
            // The label lets the do-while over cached files skip straight to the next font once
            // every cached file is confirmed on disk.
            fonts:
            for (t2 fontInfo : (ArrayList<t2>) downloadableFonts) {
                N3.E c = (N3.E) listener;
                Intrinsics.checkNotNullParameter(fontInfo, "fontInfo");
                E4.p_2 fontSource = c5.e.Z(fontInfo);
                if (fontSource instanceof E4.o_2) {
                    x4.a_2 variant = (x4.a_2) ((E4.o_2) fontSource).a;
                    Object cached;
                    // Resolves the cache in two steps under the lock c.h: map i turns the variant
                    // into a file key, and map j turns that key into the cached set. If either
                    // lookup misses, cached is null and the download starts directly.
                    synchronized (c.h) {
                        String fileKey = (String) ((LinkedHashMap) c.i).get(variant);
                        cached = ((LinkedHashMap) c.j).get(fileKey);
                    }
                    // A cached set with an empty file list counts as complete and is not
                    // downloaded again. Otherwise the download is skipped only when every listed
                    // file still exists.
                    if (cached != null) {
                        r4.c selectedSet = (r4.c) cached;
                        List files = selectedSet.b;
                        if (files.isEmpty()) {
                            continue;
                        }
                        Iterator fileIterator = files.iterator();
                        // Skip the font when every cached file is still on disk.
                        do {
                            if (!fileIterator.hasNext()) {
                                continue fonts;
                            }
                        } while (((r4.b_2) fileIterator.next()).c.exists());
                        // Reaching this point means at least one cached file is missing from disk.
                        // The stale entry is dropped so that the download below can store a fresh
                        // one.
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = Logger2.currentHandler;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.warn(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")),
                                    "Cached font files missing for " + selectedSet.a + ", re-downloading");
                        }
                        synchronized (c.h) {
                            // The lock was released after the lookup, so the entry is removed only
                            // if map j still holds this exact object; a set stored by another
                            // thread in the meantime is kept. Every entry in map i that points at
                            // the removed key is then deleted through the iterator, so no variant
                            // resolves to it.
                            if (((LinkedHashMap) c.j).get(((r4.c) cached).a) == cached) {
                                ((LinkedHashMap) c.j).remove(((r4.c) cached).a);
                                Iterable entries = ((LinkedHashMap) c.i).entrySet();
                                Intrinsics.checkNotNullParameter(entries, "<this>");
                                Iterator iterator = entries.iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry it = (Map.Entry) iterator.next();
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    if (Intrinsics.areEqual(it.getValue(), ((r4.c) cached).a)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    // The download runs as a coroutine on the scope c.c. prefetchFonts returns
                    // without waiting for it, and a failed download does not surface here.
                    String url = variant.a;
                    r4.e action = new r4.e(c, url, variant.b, variant, null);
                    BuildersKt.launch(c.c, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                    continue;
                }
                if (!(fontSource instanceof E4.n_2)) {
                    // Any c5.e.Z result other than E4.o_2 or E4.n_2 ends the whole prefetch with
                    // NoWhenBranchMatchedException, and the remaining fonts are not processed.
                    throw new NoWhenBranchMatchedException();
                }
                // For an E4.n_2 result its field a is logged as an error message, and the loop
                // moves on to the next font.
                Logger2.currentHandler.error((String) ((E4.n_2) fontSource).a, null);
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, including checked ones such as IOException from the
            // asset listing, without wrapping it. sneakyThrow itself throws, so the throw
            // statement never runs.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the shared instance on the first call only. Later calls return that same object and
     * ignore both ctx and name. The application context is stored rather than ctx, so the shared
     * instance does not hold on to a shorter-lived context such as an activity. The class lock
     * stops two threads from each building one.
     */
    public static synchronized PurchasesManager getInstance(Context ctx, h_2 name) {
        if (instance == null) {
            // The kind-0 constructor leaves every slot null. The four slots are filled right after
            // it, each with an object built from the same application context and name.
            PurchasesManager manager = new PurchasesManager(0, false);
            Context applicationContext = ctx.getApplicationContext();
            manager.source = new a_2(applicationContext, name);
            manager.listener = new b_2(applicationContext, name);
            manager.scope = new e(applicationContext, name);
            manager.extra = new f_2(applicationContext, name);
            instance = manager;
        }
        return instance;
    }

    /**
     * Sets only kind. The boolean is ignored, and every slot stays null until the caller fills it.
     */
    public PurchasesManager(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Generic wiring: the four arguments go into the slots in order, and no argument is checked.
     */
    public PurchasesManager(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.source = first;
        this.listener = second;
        this.scope = third;
        this.extra = fourth;
    }

    public PurchasesManager(int kind) {
        this.kind = kind;
        // Kinds 10, 13, 15 and 21 get specific slot contents. Every other kind falls to the
        // default branch.
        switch (kind) {
            case 10:
                // Kind 10 prepares the section-based decoder in b: source receives the input
                // bytes, listener receives inflated output, and scope keeps the cue state. extra
                // stays null until b creates an Inflater.
                this.source = new r_2();
                this.listener = new r_2();
                this.scope = new g1.a_2();
                break;
            case 13:
                // Kind 13 prepares selectWeightedOffering: source and listener are the expiring
                // blacklists read by filterAvailable, scope caches earlier picks, and extra
                // supplies the random numbers.
                Random random = new Random();
                this.scope = new HashMap<>();
                this.extra = random;
                this.source = new HashMap<>();
                this.listener = new HashMap<>();
                break;
            case 21:
                // Kind 21 puts an n.j_2 in listener, and visit reads each node's dependency list
                // from it.
                this.source = new I.c(10);

                this.listener = new n.j_2();
                this.scope = new ArrayList();
                this.extra = new HashSet();

                break;
            case 15:
                i0.i_2 loadLibraryCall = new i0.i_2(5);

                h2.I_2 nativeAdapter = new h2.I_2(5);

                this.source = new HashSet<>();
                this.listener = loadLibraryCall;
                this.scope = nativeAdapter;

                break;
            default:
                this.source = new n.e();
                this.listener = new SparseArray();
                this.scope = new n.i_2();
                this.extra = new n.e();
                break;
        }

    }

    /**
     * Kind 4 serves the block-store backup of the user id. A NoClassDefFoundError while creating
     * the block store is logged, and listener stays null. With listener null, backUpUserId returns
     * at once, retrieveBlockStoreData yields an empty map, and storeUserIdInBlockStore does
     * nothing.
     */
    public PurchasesManager(Application application, IdentityManager identityManager) {
        this.kind = 4;
        P2.a_2 blockStore = null;

        try {
            A4.b_2 clientKey = P2.a_2.i;
            F2.a_2 apiOptions = F2.b_2.a;
            F2.e settings = F2.e.b;
            blockStore = new P2.a_2(application, clientKey, apiOptions, settings);
        } catch (NoClassDefFoundError e) {
            Logger2.currentHandler.error("Cannot find Blockstore at runtime. Disabling automatic backups.", e);
        }

        CompletableJob purchasesJob = SupervisorKt.SupervisorJob(null);
        // limitedParallelism(1) makes the coroutines launched on scope run one at a time on the IO
        // pool, so a restore and a backup never overlap. SupervisorJob keeps one failing coroutine
        // from cancelling the others.
        CoroutineScope purchasesScope = CoroutineScopeKt.CoroutineScope(purchasesJob.plus(Dispatchers.getIO().limitedParallelism(1, null)));
        // Callbacks are launched on this main-dispatcher scope by dispatchCallback, so they run on
        // the main thread whichever thread requested them.
        CoroutineScope writerScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

        this.source = identityManager;
        this.listener = blockStore;
        this.scope = purchasesScope;
        this.extra = writerScope;


    }

    public PurchasesManager(String apiKey,
                     N3.t_2 dispatcher,
                     N3.a_2 dangerousSettings,
                     N3.E backendHelper
    ) {
        // Kind 5 queues backend requests through the dispatcher. apiKey is checked for null before
        // use.
        this.kind = 5;
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");

        this.source = dispatcher;

        this.listener = dangerousSettings;
        this.scope = backendHelper;

        // For example, apiKey "abc" gives the header value "Bearer abc". The resulting map in
        // extra holds that single Authorization entry.
        String authHeaderValue = "Bearer ".concat(apiKey);
        this.extra = MapsKt.mapOf(new kotlin.Pair("Authorization", authHeaderValue));
    }

    public PurchasesManager(Context context, N3.E fontLoader) {
        // Kind 18 serves prefetchFonts. scope lists the asset directories in search order, and
        // extra is the set of system family names that never need downloading.
        this.kind = 18;
        this.source = context;
        this.listener = fontLoader;
        this.scope = ArraysKt.asList(new String[]{"fonts", "public/assets"});
        this.extra = SetsKt.setOf(new String[]{"sans-serif", "serif", "monospace"});
    }

    public PurchasesManager(AudioTrack audioTrack, a2.f_2 callback) {
        this.kind = 11;

        this.source = audioTrack;
        this.listener = callback;
        // The routing listener is registered with the handler from E.o(null), so routing-change
        // callbacks are delivered on that handler's thread. The listener receives this instance
        // while the constructor is still running.
        Handler handler = E.o(null);
        this.scope = handler;

        app.worker.RoutingListener routingListener = new app.worker.RoutingListener(this);
        this.extra = routingListener;
        audioTrack.addOnRoutingChangedListener(routingListener, handler);
    }

    public PurchasesManager(List initializationData) {
        // Kind 14 is the packet-based decoder in b. Element 0 of initializationData must exist and
        // is read as UTF-8 header text. A missing element throws IndexOutOfBoundsException.
        this.kind = 14;
        this.source = new r_2();
        this.listener = new r_2();
        l1.a_2 spuParser = new l1.a_2();
        this.scope = spuParser;

        String masterInitialisationString = (new String((byte[]) initializationData.get(0), StandardCharsets.UTF_8)).trim();
        String endOfLine = E.a;

        // Lines are split on LF or CRLF. Each palette or size line overwrites what an earlier line
        // of the same type set, so the last one wins.
        for (String line : masterInitialisationString.split("\\r?\\n", -1)) {
            if (line.startsWith("palette: ")) {
                // For example, "palette: 000000, ffffff" gives d = {0x000000, 0xffffff}. Each
                // entry is trimmed and read as hex. An entry that does not parse is logged and
                // stored as 0, so d keeps one slot per comma-separated entry.
                String[] colors = line.substring("palette: ".length()).split(",", -1);
                spuParser.d = new int[colors.length];

                for (int i = 0; i < colors.length; ++i) {
                    int[] palette = spuParser.d;
                    String chunk = colors[i].trim();

                    int colour;

                    try {
                        colour = Integer.parseInt(chunk, 16);
                    } catch (RuntimeException e) {
                        e0.a_2.u("VobsubParser", "Parsing color failed", e);
                        colour = 0;
                    }

                    palette[i] = colour;
                }
            } else if (line.startsWith("size: ")) {
                // For example, "size: 720x576" sets e = 720 and f = 576 and marks the plane size
                // as known through b. A line that does not split into exactly two parts, or whose
                // numbers fail to parse, leaves b false. b then logs "Skipping SPU (no plane)" for
                // every packet.
                String[] dimensions = line.substring("size: ".length()).trim().split("x", -1);
                if (dimensions.length != 2) {
                    e0.a_2.t("VobsubParser", "Ignoring malformed IDX size line: '" + line + "'");
                } else {
                    try {
                        spuParser.e = Integer.parseInt(dimensions[0]);
                        spuParser.f = Integer.parseInt(dimensions[1]);
                        spuParser.b = true;
                    } catch (RuntimeException e) {
                        e0.a_2.u("VobsubParser", "Parsing IDX failed", e);
                    }
                }
            }
        }

    }

    public PurchasesManager(Typeface typeface, U.b_2 head) {
        // Kind 6 keeps the typeface in extra, the metadata root in source, and a T.r_2 with
        // capacity 1024 in scope, which receives every metadata entry.
        this.kind = 6;

        this.extra = typeface;

        this.source = head;
        this.scope = new T.r_2(1024);

        int codepointCount;

        // Field slot 6 gives the offset of a vector relative to head.a; 0 means the field is
        // absent, so the count is 0. The int at that position is a relative offset to the vector,
        // and the vector starts with its element count.
        int listOffset = head.a(6);

        if (listOffset != 0) {
            int vectorPosition = listOffset + head.a;
            int vectorStart = ((ByteBuffer) head.d).getInt(vectorPosition) + vectorPosition;
            codepointCount = ((ByteBuffer) head.d).getInt(vectorStart);
        } else {
            codepointCount = 0;
        }

        // Two chars are reserved per entry because Character.toChars needs two chars for a
        // codepoint above 0xFFFF and one otherwise. Entry i therefore writes at index 2*i.
        this.listener = new char[codepointCount * 2];
        // Reads the same field a second time to get the loop bound. It matches codepointCount, so
        // the char array is exactly large enough for the loop.
        int secondListOffset = head.a(6);
        int metadataCount;
        if (secondListOffset != 0) {
            int vectorPosition = secondListOffset + head.a;
            int vectorStart = ((ByteBuffer) head.d).getInt(vectorPosition) + vectorPosition;
            metadataCount = ((ByteBuffer) head.d).getInt(vectorStart);
        } else {
            metadataCount = 0;
        }

        for (int index = 0; index < metadataCount; ++index) {
            T.n_2 metadata = new T.n_2(this, index);
            D5.f_2 metadataItem = metadata.c();
            int idOffset = metadataItem.a(4);
            // A zero field offset means the entry has no id stored, so codepoint 0 is used.
            int codepoint = idOffset != 0 ? ((ByteBuffer) metadataItem.d).getInt(idOffset + metadataItem.a) : 0;

            Character.toChars(codepoint, (char[]) this.listener, index * 2);
            // Checked through c5.e.m with the message "invalid metadata codepoint length", before
            // the entry is added to scope. The entry is passed with the index range 0 to b() - 1.
            c5.e.m("invalid metadata codepoint length", metadata.b() > 0);

            int endIndex = metadata.b() - 1;
            ((T.r_2) this.scope).a(metadata, 0, endIndex);
        }

    }

    public PurchasesManager(Context context) {
        // Kind 12 keeps the application context in source, or null. extra is set to k0.b_2.c only
        // when no context was given.
        this.kind = 12;

        this.source = context != null ? context.getApplicationContext() : null;

        this.scope = k0.J_2.a;
        if (context == null) {
            this.extra = k0.b_2.c;
        }
    }

    public PurchasesManager(c0_2 items, f0.j_2 first, f0.j_2 second, f0.j_2 third) {
        this.kind = 9;
        I_2 itemList;
        // A null items collection is replaced by c0_2.e. Otherwise I_2.l builds the list from
        // items.
        if (items != null) {
            itemList = I_2.l(items);
        } else {
            itemList = c0_2.e;
        }

        this.source = itemList;
        this.listener = first;
        this.scope = second;
        this.extra = third;
    }

    public PurchasesManager(String apiKey, String[] definitions, String version, n5.m_2 dispatcher) {
        // Kind 16 keeps its four arguments as they are. Note that version goes into extra and
        // dispatcher into scope.
        this.kind = 16;

        this.source = apiKey;
        this.listener = definitions;
        this.extra = version;
        this.scope = dispatcher;
    }

    public PurchasesManager(k0_2 trackGroup, boolean[] pattern) {
        this.kind = 22;


        this.source = trackGroup;
        this.listener = pattern;
        // scope and extra become two boolean arrays of length trackGroup.a, all false at first.
        // listener keeps the caller's pattern array itself, not a copy.
        int length = trackGroup.a;
        this.scope = new boolean[length];
        this.extra = new boolean[length];
    }

    public m0.b_2 selectWeightedOffering(List availableOfferings) {
        // Blacklisted offerings are removed before anything else. If fewer than two remain,
        // p3.r_2.k decides the result from what is left and no random number is drawn.
        ArrayList offerings = filterAvailable(availableOfferings);
        if (offerings.size() < 2) {
            return (m0.b_2) p3.r_2.k(offerings, null);
        } else {
            // After sorting with B0.c(12), the offerings that share field c with the first one
            // form the presented group. The loop stops at the first offering with a different c,
            // so only a leading run counts.
            Collections.sort(offerings, new B0.c(12));
            ArrayList presentedOfferings = new ArrayList();
            int firstBucket = ((m0.b_2)offerings.get(0)).c;
            for(int i = 0; i < offerings.size(); i++) {
                m0.b_2 nextOffering  = (m0.b_2)offerings.get(i);

                if (firstBucket != nextOffering.c) {
                    break;
                }
                // Each presented offering adds the pair (b, d). The list of pairs is the cache
                // key, and android.util.Pair and ArrayList compare by content, so a later call
                // with the same group finds the same entry.
                presentedOfferings.add(new Pair(nextOffering.b, nextOffering.d));


            }

            // A group of one is returned directly. Nothing is cached and no random number is
            // drawn.
            if (presentedOfferings.size() == 1) {
                return (m0.b_2)offerings.get(0);
            } else {
                // Check if we have selected one of these presented offerings for this combo before.
                HashMap presentedOfferingCache = ((HashMap)this.scope);

                m0.b_2 selectedOffering = (m0.b_2) presentedOfferingCache.get(presentedOfferings);
                //The user hasn't selected one of the offerings from this combo before.
                //Select one randomly (using the weights).
                if (selectedOffering == null) {
                    // The group is exactly the first presentedOfferings.size() entries of the
                    // sorted list, so this sub-list holds the same offerings the key was built
                    // from.
                    List sharedRewardOfferings = offerings.subList(0, presentedOfferings.size());
                    int totalWeightedRewards = 0;

                    for (int i = 0; i < sharedRewardOfferings.size(); i++) {
                        m0.b_2 offering = (m0.b_2) sharedRewardOfferings.get(i);
                        totalWeightedRewards += offering.d;
                    }

                    // nextInt returns a value from 0 up to, but excluding, the total. Weights that
                    // sum to zero or less make nextInt throw IllegalArgumentException.
                    int targetWeight = ((Random) this.extra).nextInt(totalWeightedRewards);

                    int cursor = 0;
                    m0.b_2 newSelection = null;

                    // Cumulative weights pick the offering. For example, weights 3 and 1 give a
                    // total of 4: targets 0 to 2 select the first offering and target 3 selects
                    // the second, a 3:1 ratio.
                    for (int i = 0; i < sharedRewardOfferings.size(); i++) {
                        m0.b_2 offering = (m0.b_2) sharedRewardOfferings.get(i);
                        cursor += offering.d;
                        if (targetWeight < cursor) {
                            newSelection = offering;
                            break;
                        }
                    }

                    if (newSelection == null) {
                        // This should never happen, but if it does, fall back to the last presented offering
                        newSelection = (m0.b_2) p3.r_2.l(sharedRewardOfferings);
                    }

                    // store it in the cache.
                    selectedOffering = newSelection;
                    // Storing the pick makes later calls with the same group return the same
                    // offering without another random draw, until this instance is discarded.
                    presentedOfferingCache.put(presentedOfferings, selectedOffering);

                }
                return selectedOffering;
            }
        }
    }

    public ArrayList filterAvailable(List candidates) {
        // The blacklist values are expiry times on the elapsedRealtime clock in milliseconds. This
        // clock does not change when the wall clock is adjusted, and it counts time spent asleep.
        long nowMs = SystemClock.elapsedRealtime();

        HashMap blacklistedCampaigns = ((HashMap) this.source);
        // Expired entries are removed before matching, so an entry expiring at 1000 no longer
        // blocks anything at time 1000.
        evictExpired(nowMs, blacklistedCampaigns);

        HashMap blacklistedCombinations = ((HashMap) this.listener);
        evictExpired(nowMs, blacklistedCombinations);

        ArrayList<m0.b_2> available = new ArrayList();

        for (int i = 0; i < candidates.size(); i++) {
            m0.b_2 candidate = ((m0.b_2) candidates.get(i));

            // A candidate is kept only if its b is not a blacklisted campaign and its c is not a
            // blacklisted combination. The candidates keep their input order.
            if (!blacklistedCampaigns.containsKey(candidate.b) && !blacklistedCombinations.containsKey(candidate.c)) {
                available.add(candidate);
            }
        }
        return available;
    }

    /**
     * Each value must be a Long expiry time; any other type fails the cast with
     * ClassCastException. For example, with nowMs = 500, an entry expiring at 500 is removed and
     * one expiring at 501 is kept.
     */
    public static void evictExpired(long nowMs, HashMap map) {
        // HashMap doesn't support safe removal while iterating, so collect expired keys first.
        ArrayList expired = new ArrayList();
        for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
            if (((Long) entry.getValue()) <= nowMs) {
                expired.add(entry.getKey());
            }
        }
        for (int i = 0; i < expired.size(); i++) {
            map.remove(expired.get(i));
        }
    }

    /**
     * Suspends until the block-store task reports back through cancellable. The listener null
     * check makes the kind-4 constructor's missing block store yield an empty map.
     */
    public static final Object retrieveBlockStoreData(PurchasesManager manager, i_2 continuation) {
        P2.a_2 blockStore = (P2.a_2) manager.listener;
        Object result;
        // Without a block store this returns an empty map immediately, without suspending.
        if (blockStore == null) {
            result = MapsKt.emptyMap();
        } else {
            ArrayList keys = new ArrayList<>();
            // The request is built with an empty key list and the flag true.
            D2.b_2 request = new D2.b_2(keys, true);
            // The continuation is wrapped so the task listeners can finish the coroutine from the
            // main executor, and cancellation of the caller is observed.
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            G2.g taskBuilder = new G2.g();
            taskBuilder.a = new E2.d_2[]{P2.b_2.d};
            taskBuilder.d = new v_2(blockStore, request);
            taskBuilder.b = false;
            taskBuilder.c = 1668;
            // blockStore.b(0, ...) starts the read built from taskBuilder. The returned task
            // carries the listener queue used below.
            PositionTask task = blockStore.b(0, taskBuilder.a());
            n_2 onSuccess = new n_2(cancellable, 4);
            v_2 successListener = new v_2(onSuccess);
            MainThreadExecutor executor = TaskExecutors.MAIN_EXECUTOR;
            TaskDispatcher successRegistration = new TaskDispatcher(executor, successListener);
            ListenerQueue listenerQueue = task.listeners;
            // flushIfComplete runs after each registration, so a task that already finished still
            // delivers to listeners added late.
            listenerQueue.add(successRegistration);
            task.flushIfComplete();
            D3.o_2 onFailure = new D3.o_2(cancellable);
            // Both the success and the failure listener receive cancellable, and whichever of them
            // the task calls resumes the suspended caller.
            listenerQueue.add(new TaskDispatcher(executor, onFailure));
            task.flushIfComplete();
            // getResult returns the suspension marker while the task is pending, or the value
            // directly if a listener has already resumed.
            result = cancellable.getResult();
        }
        return result;
    }

    public static final Object storeUserIdInBlockStore(PurchasesManager manager, Map data, String userId,
            M3.d_2 continuation) {
        Object result = Unit.INSTANCE;
        F2.f_2 blockStore = (P2.a_2) manager.listener;
        if (blockStore != null) {
            LogLevel level;
            LogHandler logger;
            StringBuilder prefix;
            String message;
            // An existing id under this key always wins, even when the block store is also full.
            // With DEBUG logging disabled the method returns without logging, and nothing is
            // stored either way.
            if (data.get("com.revenuecat.purchases.app_user_id") != null) {
                level = LogLevel.DEBUG;
                logger = Logger2.currentHandler;
                if (LogConfig.level.compareTo(level) > 0) {
                    return result;
                }
                prefix = new StringBuilder("[Purchases] - ");
                message = "Block store: Not storing user id since there is one already present.";
            } else {
                // A map of 16 or more entries counts as full. For example, 15 existing keys still
                // allow the write, while 16 skip it with the "already full" message.
                if (data.size() < 16) {
                    LogLevel debugLevel = LogLevel.DEBUG;
                    LogHandler debugLogger = Logger2.currentHandler;
                    if (LogConfig.level.compareTo(debugLevel) <= 0) {
                        debugLogger.debug(Dispatcher.appendLevelTag(debugLevel, new StringBuilder("[Purchases] - ")),
                                "Block store: Storing UserID: " + userId + " in Block store.");
                    }
                    byte[] bytes = userId.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // The fixed key is checked to be non-empty with the message "key cannot be
                    // null or empty" before the request is built.
                    q_2.b("com.revenuecat.purchases.app_user_id", "key cannot be null or empty");
                    D2.e storeRequest = new D2.e(bytes, true, "com.revenuecat.purchases.app_user_id");
                    CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
                    cancellable.initCancellability();
                    G2.g taskBuilder = new G2.g();
                    taskBuilder.a = new E2.d_2[]{P2.b_2.a, P2.b_2.b};
                    C.f_2 storeCall = new C.f_2();
                    storeCall.a = storeRequest;
                    taskBuilder.d = storeCall;
                    taskBuilder.c = 1645;
                    taskBuilder.b = false;
                    // blockStore.b(1, ...) starts the write. As in retrieveBlockStoreData,
                    // flushIfComplete after each registration covers a task that has already
                    // completed.
                    PositionTask task = blockStore.b(1, taskBuilder.a());
                    // The success listener also receives userId, next to cancellable.
                    C4.e onSuccess = new C4.e(cancellable, 12, userId);
                    v_2 successListener = new v_2(onSuccess);
                    MainThreadExecutor executor = TaskExecutors.MAIN_EXECUTOR;
                    TaskDispatcher successRegistration = new TaskDispatcher(executor, successListener);
                    ListenerQueue listenerQueue = task.listeners;
                    listenerQueue.add(successRegistration);
                    task.flushIfComplete();
                    a2.f_2 onFailure = new a2.f_2(11, cancellable);
                    listenerQueue.add(new TaskDispatcher(executor, onFailure));
                    task.flushIfComplete();
                    Object outcome = cancellable.getResult();
                    // Returns the suspension marker when suspended, otherwise Unit.INSTANCE.
                    if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        result = outcome;
                    }
                    return result;
                }
                level = LogLevel.DEBUG;
                logger = Logger2.currentHandler;
                if (LogConfig.level.compareTo(level) > 0) {
                    return result;
                }
                prefix = new StringBuilder("[Purchases] - ");
                message = "Block store: Not storing user id since block store is already full.";
            }
            Dispatcher.log(level, prefix, logger, message);
        }
        return result;
    }

    public static final void dispatchCallback(PurchasesManager manager, Function0 callback) {
        // With the kind-4 constructor extra is the main-dispatcher scope, so the callback runs
        // later on the main thread, never synchronously inside this call.
        BuildersKt.launch((CoroutineScope) manager.extra, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new M3.b_2(callback, null));
    }

    public static void enqueue(s_2 operation, N3.t_2 dispatcher, N3.q_2 delay) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(delay, "delay");
        boolean shutdown;
        // The shutdown check runs while holding the lock of the dispatcher's executor. A shut-down
        // executor makes the operation be dropped with only an error log, and its callbacks are
        // never called.
        synchronized ((ExecutorService) dispatcher.b) {
            shutdown = ((ExecutorService) dispatcher.b).isShutdown();
        }
        if (shutdown) {
            Logger2.currentHandler.error("Enqueuing operation in closed dispatcher.", null);
        } else {
            // Otherwise dispatcher.b receives the operation together with delay.
            dispatcher.b(operation, delay);
        }
    }

    public static LinkedHashSet getProductIdentifiers(JSONObject response) throws JSONException {
        // A response without "offerings", or an offering without "packages", makes the getter
        // throw JSONException, and no partial set is returned.
        JSONArray offerings = response.getJSONArray("offerings");
        LinkedHashSet productIds = new LinkedHashSet<>();
        int offeringCount = offerings.length();
        for (int i = 0; i < offeringCount; i++) {
            JSONArray packages = offerings.getJSONObject(i).getJSONArray("packages");
            int packageCount = packages.length();
            for (int j = 0; j < packageCount; j++) {
                // optString gives an empty string when the key is missing, so the blank check
                // below covers missing identifiers as well as blank ones.
                String productId = packages.getJSONObject(j).optString("platform_product_identifier");
                Intrinsics.checkNotNullExpressionValue(productId, "it");
                // Blank IDs are skipped.
                if (StringsKt.isBlank(productId)) {
                    productId = null;
                }
                if (productId != null) {
                    // LinkedHashSet drops duplicates across offerings and keeps first-seen order.
                    // For example, ids a, b, a give {a, b}.
                    productIds.add(productId);
                }
            }
        }
        return productIds;
    }

    public void setMessageHandler(o5.b_2 handler) {
        // The slots must hold the channel name, the messenger and an optional task queue.
        String channelName = (String) listener;
        o5.f_2 messenger = (o5.f_2) source;
        E2.i_2 taskQueue = (E2.i_2) extra;
        if (taskQueue != null) {
            // A null handler is passed on as null. With a task queue the registration goes through
            // messenger.l, otherwise through messenger.f. A non-null handler is wrapped in x_2
            // together with this instance.
            messenger.l(channelName, handler != null ? new x_2(this, 16, handler) : null, taskQueue);
        } else {
            messenger.f(channelName, handler != null ? new x_2(this, 16, handler) : null);
        }
    }

    public void backUpUserId(D3.v_2 customerInfo) {
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        // A null listener means the block store could not be created, so no backup is attempted.
        if (listener == null) {
            return;
        }
        String userId = ((IdentityManager) source).getAppUserId();
        // Stores only when the ID is an anonymous one and customerInfo.n is non-empty. The write
        // runs on scope, not on the caller's thread.
        if (IdentityManager.anonymousIds.matches(userId) && !((Set) customerInfo.n.getValue()).isEmpty()) {
            M3.d_2 storeTask = new M3.d_2(this, userId, null);
            BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, storeTask);
        }
    }

    @Override
    public void b(byte[] data, int offset, int length, k_2 outputOptions, e0.f_2 output) {
        // Both branches start the same way: the bytes from offset to offset + length become the
        // readable part of source, and if E.N reports success the inflated bytes in listener
        // replace them. extra is created as an Inflater on first use and reused after that.
        switch (kind) {
            case 10:
                {
                    r_2 buffer = (r_2) source;
                    buffer.L(data, offset + length);
                    buffer.N(offset);
                    if (extra == null) {
                        extra = new Inflater();
                    }
                    Inflater inflater = (Inflater) extra;
                    r_2 inflatedBuffer = (r_2) listener;
                    if (E.N(buffer, inflatedBuffer, inflater)) {
                        buffer.L(inflatedBuffer.a_5, inflatedBuffer.c);
                    }
                    g1.a_2 cueBuilder = (g1.a_2) scope;
                    // Clears all state left from a previous call, so sections are never combined
                    // across calls to b.
                    cueBuilder.d = 0;
                    cueBuilder.e = 0;
                    cueBuilder.f = 0;
                    cueBuilder.g = 0;
                    cueBuilder.h = 0;
                    cueBuilder.i = 0;
                    r_2 bitmapData = cueBuilder.a;
                    bitmapData.K(0);
                    cueBuilder.c = false;
                    ArrayList cues = new ArrayList<>();
                    // The loop needs at least 3 bytes for a section header. A section whose stated
                    // length would end past limit stops parsing by moving to limit, and no cue
                    // comes from it.
                    while (buffer.a() >= 3) {
                        int limit = buffer.c;
                        int sectionType = buffer.A();
                        int sectionLength = buffer.H();
                        int nextSectionPosition = buffer.b + sectionLength;
                        d0.b_2 cue;
                        if (nextSectionPosition > limit) {
                            buffer.N(limit);
                            cue = null;
                        } else {
                            int[] colors = cueBuilder.b;
                            // Section type 128 completes a cue from the state collected so far.
                            // Types 20, 21 and 22 only add to that state, and all other types are
                            // skipped by length.
                            if (sectionType != 128) {
                                switch (sectionType) {
                                    case 20:
                                        {
                                            // Palette section: YCrCb plus alpha entries converted to ARGB.
                                            if (sectionLength % 5 != 2) {
                                                break;
                                            }
                                            buffer.O(2);
                                            // The whole palette is cleared first, so any index not
                                            // named in this section becomes fully transparent
                                            // black.
                                            Arrays.fill(colors, 0);
                                            int entryCount = sectionLength / 5;
                                            for (int i = 0; i < entryCount; i++) {
                                                int index = buffer.A();
                                                int y = buffer.A();
                                                int cr = buffer.A();
                                                int cb = buffer.A();
                                                int alpha = buffer.A();
                                                double luma = y;
                                                double crOffset = cr - 128;
                                                double cbOffset = cb - 128;
                                                // Alpha goes into the top byte, and each colour
                                                // channel is clamped to 0 to 255 with E.j. For
                                                // example, y = 128, cr = 128, cb = 128 and alpha =
                                                // 255 give 0xFF808080.
                                                int upperChannels = alpha << 24
                                                        | E.j((int) (1.402 * crOffset + luma), 0, 255) << 16
                                                        | E.j((int) (luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8;
                                                colors[index] = E.j((int) (cbOffset * 1.772 + luma), 0, 255) | upperChannels;
                                            }
                                            // Marks that a palette arrived. A cue is only built
                                            // when this flag is set.
                                            cueBuilder.c = true;
                                            break;
                                        }
                                    case 21:
                                        {
                                            if (sectionLength < 4) {
                                                break;
                                            }
                                            buffer.O(3);
                                            // The flag bit 0x80 marks the first fragment of a
                                            // bitmap. Only that fragment carries totalLength and
                                            // the size h by i. Those seven bytes are why remaining
                                            // drops from sectionLength - 4 to sectionLength - 11.
                                            boolean isBaseSection = (buffer.A() & 0x80) != 0;
                                            int remaining = sectionLength - 4;
                                            if (isBaseSection) {
                                                if (remaining < 7) {
                                                    break;
                                                }
                                                int totalLength = buffer.D();
                                                if (totalLength < 4) {
                                                    break;
                                                }
                                                cueBuilder.h = buffer.H();
                                                cueBuilder.i = buffer.H();
                                                // The bitmap buffer is reset with totalLength - 4 as
                                                // its limit. For example, a totalLength of 104
                                                // leaves room for 100 bytes of pixel data.
                                                bitmapData.K(totalLength - 4);
                                                remaining = sectionLength - 11;
                                            }
                                            int position = bitmapData.b;
                                            int dataLimit = bitmapData.c;
                                            // Fragments are appended at the current position, and
                                            // bytes beyond the remaining room are dropped. The
                                            // bitmap counts as complete when the position reaches
                                            // the limit.
                                            if (position < dataLimit && remaining > 0) {
                                                int bytesToRead = Math.min(remaining, dataLimit - position);
                                                buffer.l(bitmapData.a_5, position, bytesToRead);
                                                bitmapData.N(position + bytesToRead);
                                            }
                                            break;
                                        }
                                    case 22:
                                        if (sectionLength < 19) {
                                            break;
                                        }
                                        // d and e hold the plane size and f and g the bitmap
                                        // position. The eleven bytes in between are skipped, which
                                        // the length check of 19 accounts for.
                                        cueBuilder.d = buffer.H();
                                        cueBuilder.e = buffer.H();
                                        buffer.O(11);
                                        cueBuilder.f = buffer.H();
                                        cueBuilder.g = buffer.H();
                                        break;
                                    default:
                                        break;
                                }
                                cue = null;
                            } else {
                                int bitmapLimit;
                                // A cue needs a nonzero plane size, a nonzero bitmap size, bitmap
                                // data filled exactly to its nonzero limit, and a palette. If any
                                // of these is missing the completed set produces no cue.
                                if (cueBuilder.d != 0 && cueBuilder.e != 0 && cueBuilder.h != 0 && cueBuilder.i != 0
                                        && (bitmapLimit = bitmapData.c) != 0 && bitmapData.b == bitmapLimit
                                        && cueBuilder.c) {
                                    bitmapData.N(0);
                                    int pixelCount = cueBuilder.h * cueBuilder.i;
                                    int[] argbPixels = new int[pixelCount];
                                    int pixelIndex = 0;
                                    // Run-length decoding of the bitmap.
                                    while (pixelIndex < pixelCount) {
                                        // A nonzero byte paints one pixel with that palette index.
                                        // A zero byte introduces a run code, and a zero run code
                                        // paints nothing and only moves on.
                                        int colorIndex = bitmapData.A();
                                        if (colorIndex != 0) {
                                            argbPixels[pixelIndex] = colors[colorIndex];
                                            pixelIndex++;
                                            continue;
                                        }
                                        int switchBits = bitmapData.A();
                                        if (switchBits != 0) {
                                            // Bit 0x40 selects a 14-bit run length taken from the
                                            // low 6 bits and the next byte, otherwise the low 6
                                            // bits alone. Bit 0x80 selects a colour index from the
                                            // next byte, otherwise colours[0] is used. For
                                            // example, 0x00 0x85 0x03 paints 5 pixels of
                                            // colours[3].
                                            int runLength = (switchBits & 0x40) == 0
                                                    ? switchBits & 0x3f
                                                    : (switchBits & 0x3f) << 8 | bitmapData.A();
                                            int runColor = (switchBits & 0x80) == 0 ? colors[0] : colors[bitmapData.A()];
                                            int runEnd = runLength + pixelIndex;
                                            Arrays.fill(argbPixels, pixelIndex, runEnd, runColor);
                                            pixelIndex = runEnd;
                                        }
                                    }
                                    Bitmap bitmap = Bitmap.createBitmap(argbPixels, cueBuilder.h, cueBuilder.i,
                                            Bitmap.Config.ARGB_8888);
                                    // Position and size are given as fractions of the plane. For
                                    // example, a 1920 by 1080 plane with x = 480 and a width of
                                    // 960 gives left 0.25 and width 0.5.
                                    float bitmapX = cueBuilder.f;
                                    float planeWidth = cueBuilder.d;
                                    float bitmapY = cueBuilder.g;
                                    float planeHeight = cueBuilder.e;
                                    float relativeWidth = cueBuilder.h / planeWidth;
                                    float relativeHeight = cueBuilder.i / planeHeight;
                                    cue = new d0.b_2(null, null, null, bitmap, bitmapY / planeHeight, 0, 0,
                                            bitmapX / planeWidth, 0, Integer.MIN_VALUE, -Float.MAX_VALUE, relativeWidth,
                                            relativeHeight, false, Color.BLACK, Integer.MIN_VALUE, 0.0F, 0);
                                } else {
                                    cue = null;
                                }
                                // State is cleared after every completed set, whether or not it
                                // produced a cue, so the next set starts empty.
                                cueBuilder.d = 0;
                                cueBuilder.e = 0;
                                cueBuilder.f = 0;
                                cueBuilder.g = 0;
                                cueBuilder.h = 0;
                                cueBuilder.i = 0;
                                bitmapData.K(0);
                                cueBuilder.c = false;
                            }
                            buffer.N(nextSectionPosition);
                        }
                        if (cue != null) {
                            cues.add(cue);
                        }
                    }
                    // Every cue decoded from this call is passed on in one d1.a_2, and an empty
                    // list is passed on if none was decoded.
                    output.accept(new d1.a_2(-9223372036854775807L, -9223372036854775807L, cues));
                    return;
                }
            default:
                {
                    r_2 buffer = (r_2) source;
                    buffer.L(data, offset + length);
                    buffer.N(offset);
                    if (extra == null) {
                        extra = new Inflater();
                    }
                    Inflater inflater = (Inflater) extra;
                    r_2 inflatedBuffer = (r_2) listener;
                    if (E.N(buffer, inflatedBuffer, inflater)) {
                        buffer.L(inflatedBuffer.a_5, inflatedBuffer.c);
                    }
                    l1.a_2 spuParser = (l1.a_2) scope;
                    // Clears the colour flag, the area and both data offsets, so nothing from an
                    // earlier packet reaches this one. The palette and the plane size from the
                    // header persist.
                    spuParser.c = false;
                    spuParser.g = null;
                    spuParser.h = -1;
                    spuParser.i = -1;
                    int available = buffer.a();
                    d0.b_2 cue;
                    // The packet must start with a 16-bit size equal to the bytes available. Any
                    // mismatch yields no cue.
                    if (available >= 2 && buffer.H() == available) {
                        controlSequences: {
                            if (spuParser.d == null) {
                                e0.a_2.t("VobsubParser", "Skipping SPU (no palette)");
                            } else {
                                // Without a plane size only "Skipping SPU (no plane)" is logged.
                                // With a plane size the loop below can only end through break
                                // controlSequences, which skips that log line.
                                if (spuParser.b) {
                                    // Offsets in the packet are relative to its start, two bytes
                                    // before the current position. The second 16-bit value points
                                    // to the first control sequence, and parsing jumps there.
                                    int dataStart = buffer.b - 2;
                                    buffer.N(buffer.H() + dataStart);
                                    while (true) {
                                        boolean hasNextSequence;
                                        if (buffer.a() < 4) {
                                            hasNextSequence = false;
                                        } else {
                                            int sequenceStart = buffer.b;
                                            buffer.O(2);
                                            int nextSequence = buffer.H() + dataStart;
                                            // A sequence whose next pointer points to itself, or
                                            // to limit or beyond, is the last one. Commands are
                                            // read up to the next sequence or to the end of the
                                            // buffer.
                                            hasNextSequence = nextSequence != sequenceStart && nextSequence < buffer.c;
                                            int sequenceEnd = hasNextSequence ? nextSequence : buffer.c;
                                            boolean parsing = true;
                                            while (buffer.b < sequenceEnd && parsing) {
                                                int command = buffer.A();
                                                // Command 255 ends the current sequence. Commands 0
                                                // to 2 take no arguments and are skipped. An unknown
                                                // command, or one with too few bytes left, stops
                                                // this sequence and parsing moves on to the next
                                                // one.
                                                if (command != 255) {
                                                    int[] colors = spuParser.a;
                                                    switch (command) {
                                                        case 0:
                                                        case 1:
                                                        case 2:
                                                            parsing = true;
                                                            break;
                                                        case 3:
                                                            {
                                                                if (buffer.a() < 2) {
                                                                    e0.a_2.t("VobsubParser", "Incomplete color command");
                                                                    parsing = false;
                                                                    break;
                                                                }
                                                                int first = buffer.A();
                                                                int second = buffer.A();
                                                                // Each nibble picks an entry of the header palette
                                                                // d, which is turned into a colour with l1.a_2.a,
                                                                // from colours[3] down to colours[0]. Only this
                                                                // command sets c, and c is required both by command
                                                                // 4 and for building a cue.
                                                                colors[3] = l1.a_2.a(spuParser.d, first >> 4);
                                                                colors[2] = l1.a_2.a(spuParser.d, first & 0xf);
                                                                colors[1] = l1.a_2.a(spuParser.d, second >> 4);
                                                                colors[0] = l1.a_2.a(spuParser.d, second & 0xf);
                                                                spuParser.c = true;
                                                                parsing = true;
                                                                break;
                                                            }
                                                        case 4:
                                                            {
                                                                if (buffer.a() < 2) {
                                                                    e0.a_2.t("VobsubParser", "Incomplete alpha command");
                                                                    parsing = false;
                                                                    break;
                                                                }
                                                                if (!spuParser.c) {
                                                                    e0.a_2.t("VobsubParser",
                                                                            "Ignoring alpha command before color command");
                                                                    parsing = false;
                                                                    break;
                                                                }
                                                                int first = buffer.A();
                                                                int second = buffer.A();
                                                                // Each alpha nibble is applied to the colour already
                                                                // chosen by command 3 through l1.a_2.c, in the same
                                                                // order from index 3 down to 0.
                                                                colors[3] = l1.a_2.c(colors[3], first >> 4);
                                                                colors[2] = l1.a_2.c(colors[2], first & 0xf);
                                                                colors[1] = l1.a_2.c(colors[1], second >> 4);
                                                                colors[0] = l1.a_2.c(colors[0], second & 0xf);
                                                                parsing = true;
                                                                break;
                                                            }
                                                        case 5:
                                                            {
                                                                if (buffer.a() < 6) {
                                                                    e0.a_2.t("VobsubParser", "Incomplete area command");
                                                                    parsing = false;
                                                                    break;
                                                                }
                                                                int b0 = buffer.A();
                                                                int b1 = buffer.A();
                                                                int b2 = buffer.A();
                                                                int b3 = buffer.A();
                                                                int b4 = buffer.A();
                                                                int b5 = buffer.A();
                                                                // The six bytes pack four 12-bit values: left,
                                                                // right, top, bottom. One is added to the right and
                                                                // bottom values to make them exclusive. For example,
                                                                // bytes 0x00 0x02 0xCF give left 0 and right 720.
                                                                spuParser.g = new Rect(b0 << 4 | b1 >> 4,
                                                                        b3 << 4 | b4 >> 4,
                                                                        ((b1 & 0xf) << 8 | b2) + 1,
                                                                        ((b4 & 0xf) << 8 | b5) + 1);
                                                                parsing = true;
                                                                break;
                                                            }
                                                        case 6:
                                                            if (buffer.a() < 4) {
                                                                e0.a_2.t("VobsubParser", "Incomplete offsets command");
                                                                parsing = false;
                                                                break;
                                                            }
                                                            // h and i are the offsets of two separate pixel data
                                                            // blocks. Both must be set for a cue to be built.
                                                            spuParser.h = buffer.H();
                                                            spuParser.i = buffer.H();
                                                            parsing = true;
                                                            break;
                                                        default:
                                                            A_2.v("Unrecognized command: ", command, "VobsubParser");
                                                            parsing = false;
                                                            break;
                                                    }
                                                } else {
                                                    parsing = false;
                                                }
                                            }
                                            if (hasNextSequence) {
                                                buffer.N(nextSequence);
                                            }
                                        }
                                        if (!hasNextSequence) {
                                            break controlSequences;
                                        }
                                    }
                                }
                                e0.a_2.t("VobsubParser", "Skipping SPU (no plane)");
                            }
                        }
                        // A cue needs the palette, the plane size and the colours, plus an area at
                        // least 2 by 2 and both offsets. Otherwise the packet gives no cue.
                        if (spuParser.d != null && spuParser.b && spuParser.c) {
                            Rect area = spuParser.g;
                            if (area != null && spuParser.h != -1 && spuParser.i != -1 && area.width() >= 2
                                    && spuParser.g.height() >= 2) {
                                Rect bounds = spuParser.g;
                                int width = bounds.width();
                                int[] argbPixels = new int[bounds.height() * width];
                                N_2 bitReader = new N_2();
                                // Both data blocks are read into the same pixel array: first the
                                // block at h with the flag true, then the block at i with the flag
                                // false.
                                buffer.N(spuParser.h);
                                bitReader.p(buffer);
                                spuParser.b(bitReader, true, bounds, argbPixels);
                                buffer.N(spuParser.i);
                                bitReader.p(buffer);
                                spuParser.b(bitReader, false, bounds, argbPixels);
                                Bitmap bitmap = Bitmap.createBitmap(argbPixels, bounds.width(), bounds.height(),
                                        Bitmap.Config.ARGB_8888);
                                // The area is scaled by the plane size from the header. For
                                // example, a 720 by 576 plane with left 72 gives 0.1.
                                float left = (float) bounds.left / spuParser.e;
                                float top = (float) bounds.top / spuParser.f;
                                float relativeWidth = (float) bounds.width() / spuParser.e;
                                float relativeHeight = (float) bounds.height() / spuParser.f;
                                cue = new d0.b_2(null, null, null, bitmap, top, 0, 0, left, 0, Integer.MIN_VALUE,
                                        -Float.MAX_VALUE, relativeWidth, relativeHeight, false, Color.BLACK,
                                        Integer.MIN_VALUE, 0.0F, 0);
                            } else {
                                cue = null;
                            }
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                    c0_2 cues;
                    if (cue != null) {
                        cues = I_2.r(cue);
                    } else {
                        cues = c0_2.e;
                    }
                    // The result is at most one cue per packet, or an empty list.
                    output.accept(new d1.a_2(-9223372036854775807L, 5000000L, cues));
                    return;
                }
        }
    }

    public void restoreUserIdIfNeeded(Function0 callback) {
        // Anonymous ids match IdentityManager.anonymousIds. Any other id needs no restore, so the
        // callback only goes through dispatchCallback onto the main-thread scope.
        String userId = ((IdentityManager) source).getAppUserId();
        if (!IdentityManager.anonymousIds.matches(userId)) {
            dispatchCallback(this, callback);
            return;
        }
        // The restore runs on the serial scope, so it cannot interleave with a backup launched by
        // backUpUserId. The callback is handed over to M3.a_2.
        M3.a_2 restoreTask = new M3.a_2(this, userId, callback, null);
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, restoreTask);
    }

    /**
     * Synchronised together with removeEvents and readEvents, so file operations made through one
     * instance never interleave.
     */
    public synchronized void appendEvent(E4.h_2 event) {
        M2.b_2 fileHelper = (M2.b_2) source;
        String filePath = (String) listener;
        StringBuilder builder = new StringBuilder();
        Function1 serializer = (Function1) scope;
        String line;
        // Without a serializer, or when the serializer returns null, toString of the event is
        // written instead. Every event becomes exactly one line ending in '\n'.
        if (serializer == null || (line = (String) serializer.invoke(event)) == null) {
            line = event.toString();
        }
        fileHelper.a(filePath, builder.append(line).append('\n').toString());
    }

    @Override
    public Object get() {
        // Each call asks every provider again and builds a new v2.l_2, so no result is kept
        // between calls.
        Executor executor = (Executor) ((Provider) source).get();
        w2.d_2 eventStore = (w2.d_2) ((Provider) listener).get();
        v2.d_2 scheduler = (v2.d_2) ((n1.v_2) scope).get();
        x2.c guard = (x2.c) ((Provider) extra).get();
        return new v2.l_2(executor, eventStore, scheduler, guard);
    }

    public synchronized void removeEvents(int count) {
        ((M2.b_2) source).d((String) listener, count, new E4.i_2(this, 0));
    }

    public U3.c nextApiSource() {
        // Sources are tried one by one. One with a malformed URL is logged and handed to sources.e
        // before the next attempt. The loop ends only when sources.b returns null or a URL parses.
        while (true) {
            X3.i_2 sources = (X3.i_2) listener;
            a0_2 candidate = sources.b(Z_2.API);
            if (candidate == null) {
                return null;
            }
            try {
                return new U3.c(candidate, new URL(candidate.b.a));
            } catch (MalformedURLException e) {
                LogLevel level = LogLevel.WARN;
                LogHandler logger = Logger2.currentHandler;
                if (LogConfig.level.compareTo(level) <= 0) {
                    logger.warn(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")),
                            "Skipping API source with malformed url " + candidate.b.a + ": " + e);
                }
                sources.e(candidate);
            }
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    public void visit(Object node, ArrayList result, HashSet visiting) {
        // A node already in result is done. A node still in visiting has been reached again
        // through its own dependencies, which is a cycle. For example, A to B to A throws.
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node without an entry in the map is a leaf. For A with dependencies [B, C] and B with
        // [C], the order comes out C, B, A.
        ArrayList dependencies = (ArrayList) ((n.j_2) listener).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }

    public G4.c readCachedValue(String key, boolean isAppBackgrounded, boolean ignoreStaleness) {
        // Unless ignoreStaleness is set, a stale entry returns null without reading the cache. A
        // key that was never timestamped reads as 0, the epoch date, and is judged against that.
        if (!ignoreStaleness) {
            P3.f_2 cache = (P3.f_2) listener;
            boolean isStale;
            synchronized (cache) {
                Date lastUpdated;
                synchronized (cache) {
                    lastUpdated = new Date(cache.a_5.getLong(cache.C(key), 0L));
                }
                E2.i_2 dateProvider = cache.c_3;
                isStale = P3.b_2.a(lastUpdated, isAppBackgrounded, dateProvider, P3.a_2.i);
            }
            if (isStale) {
                return null;
            }
        }
        // A cache miss is logged at the level LogIntentMappings assigns to LogIntent.DEBUG, and
        // null is returned to the caller.
        G4.c cached = ((P3.f_2) listener).p(key);
        if (cached == null) {
            LogIntent logIntent = LogIntent.DEBUG;
            IdentityLogLambda message = new IdentityLogLambda(logIntent, 1);
            switch (LogIntentMappings.switchMap[logIntent.ordinal()]) {
                case 1:
                case 5:
                case 8:
                case 9:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = Logger2.currentHandler;
                        // The message lambda runs only when its level is enabled, except for the
                        // error branch, which always builds the message.
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.debug(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                case 2:
                case 6:
                case 12:
                case 14:
                    Logger2.currentHandler.error((String) message.invoke(), null);
                    break;
                case 3:
                case 10:
                case 11:
                case 13:
                    {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = Logger2.currentHandler;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.warn(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                case 4:
                case 7:
                    {
                        LogLevel level = LogLevel.INFO;
                        LogHandler logger = Logger2.currentHandler;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.info(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                default:
                    break;
            }
        }
        return cached;
    }

    public void performRequest(String path, boolean isAppBackgrounded, h_2 callback) {
        N3.i_2 backend = (N3.i_2) scope;
        // The same callback is wrapped twice; G4.h_2 variant 0 handles success and variant 1
        // handles errors.
        G4.h_2 onSuccess = new G4.h_2(callback, 0);
        G4.h_2 onError = new G4.h_2(callback, 1);
        U3.s_2 endpoint = new U3.s_2(path);
        String endpointPath = endpoint.b(false);
        // The cache key combines the endpoint path with the background flag, so the same path
        // requested in the foreground and in the background uses two separate keys.
        N3.l_2 cacheKey = new N3.l_2(CollectionsKt.listOf(endpointPath), isAppBackgrounded);
        N3.d_2 call = new N3.d_2(backend, endpoint, cacheKey, 3);
        // Holding the backend lock keeps this enqueue from interleaving with others on the same
        // backend. The delay comes from p_2.a for the background flag.
        synchronized (backend) {
            N3.q_2 delay = p_2.a(isAppBackgrounded);
            backend.a(backend.p, call, backend.b, cacheKey, new kotlin.Pair(onSuccess, onError), delay);
        }
    }

    public File getFlutterLibraryFile(Context context) {
        // On Android, System.mapLibraryName turns "flutter" into "libflutter.so". getDir creates
        // the private directory if it is missing.
        String libraryName = System.mapLibraryName("flutter");
        return new File(context.getDir("lib", 0), libraryName);
    }

    public void log(String format, Object... args) {
        // Locale.US keeps the number formatting the same on every device. The message is formatted
        // even when extra is null and nothing is sent.
        String message = String.format(Locale.US, format, args);
        if ((A0.c) extra != null) {
            FlutterJNI.a(message);
        }
    }

    public void enqueueRequest(w_2 endpoint, Map body, N3.q_2 delay, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(delay, "delay");
        // Requires the kind-5 constructor, whose source holds the dispatcher. A shut-down
        // dispatcher drops the request with an error log, as described in enqueue.
        enqueue(new N3.h_2(this, endpoint, body, onSuccess, onError), (N3.t_2) source, delay);
    }

    public synchronized void readEvents(Function1 callback) {
        // The file is read only when extra is set and the file exists with a nonzero length. The
        // callback then receives its contents through C4.e instead of being called here.
        if (extra != null) {
            File file = ((M2.b_2) source).b((String) listener);
            if (file.exists() && file.length() != 0L) {
                M2.b_2 fileHelper = (M2.b_2) source;
                String filePath = (String) listener;
                fileHelper.c(new C4.e(callback, this), filePath);
                return;
            }
        }
        // Without extra, or with a missing or empty file, the callback gets an empty sequence immediately.
        callback.invoke(SequencesKt.emptySequence());
    }

    public void send(Object message, o5.c callback) {
        // The message is encoded with the codec in scope. A reply handler is created only when a
        // callback was given, so a send without a callback expects no answer.
        ByteBuffer buffer = ((o5.l_2) scope).a(message);
        o5.a_2 reply = callback == null ? null : new o5.a_2(this, 0, callback);
        ((o5.f_2) source).k((String) listener, buffer, reply);
    }

    @Override
    public int z() {
        // Returns the constant 2 for every kind.
        return 2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // no ClassCastException can occur. Callers write throw sneakyThrow(...) only so that the
        // method visibly ends there.
        throw (T) thrown;
    }


}
