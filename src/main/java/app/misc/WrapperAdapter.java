/*
 * Holds one untyped target object and exposes many unrelated callback and helper methods, each of
 * which casts target to the single type it needs. Which methods can be called depends on how
 * target was set: the int constructor supplies a sorted prefix set, an async main-thread Handler,
 * a Counter or a synchronized SmallMap, and the other constructors supply a list or an arbitrary
 * object. The prefix methods share one TreeSet: addPrefix fills it, and filterByFlag and
 * collapsePrefixes read it. saveETag relies on getCacheFile and writeUtf8WithCrc, and the
 * text-input methods share state on one plugin, where setClient and updateEditingValue coordinate
 * through plugin.i and plugin.m.
 */
package app.misc;

import activity.Dispatcher;

import app.purchases.Offerings;
import app.purchases.PurchaseCallback;
import app.purchases.PurchaseProcessor;
import app.purchases.PurchaseType;
import app.purchases.PurchasesError;

import app.tasks.TaskQueue;

import app.tasks3.TaskCompletionSource;

import audio.AudioRenderer;
import audio.ErrorNotifier;

import autofill.AutofillConfig;

import blockstore.BlockstoreCallbacks;
import blockstore.BlockstoreService;
import blockstore.BlockstoreServiceClient;
import blockstore.ParcelHelper;

import cache.EtagFilter;

import callbacks.Listener2;
import callbacks.PendingPurchase;

import channels.EditingValue;
import channels.InputConfiguration;

import checks.Check;

import codec.BufferDecoder;
import codec.Reporter;

import collection.SmallMap;

import compat.InputTarget;

import consumers.ValueConsumer;

import counters.Counter;

import data.Algorithm;
import data.Digest;
import data.DigestFactory;
import data.Encoding;
import data.PurchaseRecord;

import errors.ErrorMapper;

import events.ViewHost;

import files.FileUtils;

import flow.Completion;

import functions.ResultCallback;

import handlers.AsyncHandlers;

import helpers.EmptyExtras;
import helpers.Hex;

import io.flutter.plugin.editing.TextInputPlugin;

import listeners.Listener;

import logging.LogUtil;

import menu.Disposable;
import menu.Lifecycle;

import messaging.Decoder;
import messaging.FrameData;

import net.IpPrefix;

import observers.Observer;

import outcomes.Failure;
import outcomes.Mapper;

import remote.EventSink;

import requests.Request;

import kotlin.Unit;
import kotlin.text.Charsets;

import app.logging.Logger2;
import util.ProcessingState;
import util.QuadPath;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.Inet6Address;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

public class WrapperAdapter implements Listener, EventSink, Observer, render.Tracker, Reporter, Dispatcher, Lifecycle, Disposable, Listener2 {
    /**
     * The only state in this class; every method casts it to its own expected type, so calling a
     * method whose type does not match target throws ClassCastException.
     */
    public Object target;

    public WrapperAdapter() {
    }

    public WrapperAdapter(Object target) {
        this.target = target;
    }

    /**
     * kind picks the target: 8 gives the TreeSet used by the prefix methods, 12 an async Handler
     * on the main looper, 18 a Counter for notifyIfChanged, and any other value, for example 0, a
     * synchronized SmallMap.
     */
    public WrapperAdapter(int kind) {
        switch (kind) {
            case 8:
                target = new TreeSet<>();
                return;
            case 12: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    // Older platforms only expose the async constructor through reflection.
                    try {
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                return;
            }
            case 18:
                target = new Counter();
                return;
            default:
                target = Collections.synchronizedMap(new SmallMap());
                return;
        }
    }

    public WrapperAdapter(Runnable runnable) {
        // getItems hands this list back to callers as is.
        target = new CopyOnWriteArrayList<>();
        new HashMap<>();
    }

    @Override
    public void onDataReceived(ByteBuffer buffer, FrameData reply) {
        BufferDecoder.INSTANCE.getClass();
        BufferDecoder.decode(buffer);
        ((Decoder) target).getClass();
    }

    /**
     * Decides whether every purchase is backed by a cached product, then passes the purchases on
     * to billing with two PurchaseCallback handlers built with modes 1 and 0. The flag stays true
     * for an empty list. Example: for purchases A with skus ["x"] and B with null skus, where "x"
     * is cached, A continues to the next purchase and B clears the flag, so false is passed.
     */
    public void processPurchases(List purchases) {
        Pair handlers;
        boolean processedSkuPurchase;

        // The lock covers only the flag and the callback pair; the billing call and setState run
        // after it has been released.
        synchronized (((PurchaseProcessor) target)) {
            processedSkuPurchase = true;
            if (!purchases.isEmpty()) {
                Iterator purchasesIterator = purchases.iterator();
                // Cleared as soon as one purchase has no SKU known to the product cache.
                nextPurchase:
                while (purchasesIterator.hasNext()) {
                    List skus = ((PurchaseRecord) purchasesIterator.next()).skuList;
                    if (skus != null && !skus.isEmpty()) {
                        for (String sku : (List<String>) skus) {
                            if (((PurchaseProcessor) target).productCache.get().productIds.containsKey(sku)) {
                                // One cached SKU is enough for the purchase to count, so the
                                // remaining SKUs are not checked.
                                continue nextPurchase;
                            }
                        }
                    }
                    // Reached for a purchase whose SKU list is null or empty, or none of whose
                    // SKUs is cached; later purchases are not examined.
                    processedSkuPurchase = false;
                    break;
                }
            }
            ((PurchaseProcessor) target).productCache.get().getClass();

            handlers = new Pair(new PurchaseCallback(((PurchaseProcessor) target), 1), new PurchaseCallback(((PurchaseProcessor) target), 0));
        }

        ((PurchaseProcessor) target).billing.purchase((List<PurchaseRecord>) purchases, ((PurchaseProcessor) target).getAppUserId(), ((PurchaseProcessor) target).isAnonymous(), PurchaseType.PURCHASE, processedSkuPurchase, (ResultCallback) handlers.first, (ResultCallback) handlers.second);
        ((PurchaseProcessor) target).setState(ProcessingState.NONE);
    }

    /**
     * Binds the text input plugin to a new client: it stores the configuration, builds an
     * InputTarget for clientId and replaces plugin.h with a new editing object that is seeded with
     * the autofill edit state, or with null when the configuration has no autofill.
     */
    public void setClient(int clientId, InputConfiguration configuration) {
        TextInputPlugin plugin = (TextInputPlugin) target;
        plugin.d();
        plugin.f = configuration;
        plugin.e = new InputTarget(2, clientId, 4);
        plugin.h.e(plugin);
        AutofillConfig autofill = configuration.autofill;
        plugin.h = new io.flutter.plugin.editing.e(autofill != null ? (EditingValue) autofill.editState : null, plugin.a);
        plugin.e(configuration);
        // With plugin.i set, the next updateEditingValue call restarts input on the view.
        plugin.i = true;
        if (plugin.e.kind == 3) {
            plugin.p = false;
        }
        // Drops the rectangle stored by updateViewRect for the previous client.
        plugin.m = null;
        plugin.h.a(plugin);
    }

    /** Writes the payload to a temporary file, then moves it over the cache entry; returns its CRC32 or null. */
    public Long saveETag(String etag, String payload) throws IOException, NoSuchAlgorithmException {
        File contentsTemp;
        File contents;

        // target must be the cache directory; each entry inside it is named by getCacheFile.
        File directory = (File) target;

        // When the directory is missing, siblings accepted by EtagFilter are deleted before the
        // directory is created. A failed mkdirs is logged and gives null.
        if (!directory.exists()) {
            File parent = directory.getParentFile();
            if (parent != null) {
                File[] result = parent.listFiles(new EtagFilter(this));
                // listFiles returns null when the parent cannot be listed, so the cleanup is
                // skipped in that case.
                if (result != null) {
                    for (File file : result) {
                        FileUtils.deleteRecursively(file);
                    }
                }
            }
            if (!directory.mkdirs()) {
                Logger2.logger.error("Failed to create ETag payload directory: " + directory, null);
                return null;
            }
        }

        contents = getCacheFile(etag);
        // The temporary file sits in the same directory as the entry, so the later rename does not
        // move it between directories.
        contentsTemp = new File(directory, contents.getName() + ".tmp");

        long checksum;
        try (FileOutputStream fos = new FileOutputStream(contentsTemp)) {
            // try-with-resources closes the stream before the rename below, and a failed write is
            // logged and returns null.
            checksum = writeUtf8WithCrc(fos, payload);
        } catch (IOException e) {
            Logger2.logger.error("Failed to persist ETag payload to disk.", e);
            return null;
        }

        // The checksum is returned only when the rename succeeds; otherwise the result is null.
        if (contentsTemp.renameTo(contents)) {
            return checksum;
        }

        return null;
    }

    /**
     * Encodes payload as UTF-8 in chunks of up to 65536 chars and writes it through a
     * CheckedOutputStream, so the returned CRC32 covers exactly the bytes written. Malformed
     * input, such as a lone surrogate, throws because errors are reported rather than replaced.
     * The stream is not closed here. Example: 150000 chars with no carry are read as chunks of
     * 65536, 65536 and 18928.
     */
    public static long writeUtf8WithCrc(FileOutputStream fileOutputStream, String payload) throws IOException {
        int chunkLength;
        int bufferSize = 65536;
        CharBuffer charBuffer;
        ByteBuffer byteBuffer;
        CoderResult encoderResult;
        int remaining;
        int carriedChars;

        CharsetEncoder encoder = Charsets.UTF_8.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);

        CRC32 crc32 = new CRC32();
        OutputStream outputStream = new CheckedOutputStream(fileOutputStream, crc32);

        char[] chars = new char[bufferSize];
        charBuffer = CharBuffer.wrap(chars);
        // Four bytes per char is more than UTF-8 ever needs for one UTF-16 unit, so a chunk
        // normally encodes without overflow.
        byteBuffer = ByteBuffer.allocate(bufferSize * 4);

        carriedChars = 0;
        int payloadOffset = 0;
        while (true) {
            // The chunk shrinks by the carried chars so the array never overflows. An empty
            // payload gives a chunk of 0 and goes straight to the flush, writing nothing and
            // returning 0, the CRC32 of no bytes.
            chunkLength = Math.min(bufferSize - carriedChars, payload.length() - payloadOffset);
            int nextOffset = payloadOffset + chunkLength;
            payload.getChars(payloadOffset, nextOffset, chars, carriedChars);
            // endOfInput is true only for the last chunk, so a high surrogate at the end of an
            // earlier chunk waits for its pair instead of being reported as malformed.
            boolean endOfPayload = nextOffset == payload.length();
            charBuffer.position(0);
            charBuffer.limit(carriedChars + chunkLength);

            // An overflow result means byteBuffer filled up; the loop writes and clears it until
            // the encoder reports underflow.
            do {
                encoderResult = encoder.encode(charBuffer, byteBuffer, endOfPayload);
                if (encoderResult.isError()) {
                    encoderResult.throwException();
                }
                outputStream.write(byteBuffer.array(), 0, byteBuffer.position());
                byteBuffer.clear();
            } while (!encoderResult.isUnderflow());

            // Carry unconsumed characters (e.g. a split surrogate pair) over to the next chunk.
            remaining = charBuffer.remaining();
            if (remaining > 0) {
                System.arraycopy(chars, charBuffer.position(), chars, 0, remaining);
            }
            carriedChars = remaining;

            // After the final encode call with endOfInput true, flush emits any remaining encoder
            // output, as CharsetEncoder requires.
            if (nextOffset >= payload.length()) {
                do {
                    encoderResult = encoder.flush(byteBuffer);
                    if (encoderResult.isError()) {
                        encoderResult.throwException();
                    }
                    outputStream.write(byteBuffer.array(), 0, byteBuffer.position());
                    byteBuffer.clear();
                } while (!encoderResult.isUnderflow());
                break;
            }
            payloadOffset = nextOffset;
        }
        return crc32.getValue();
    }

    @Override
    public void onBillingError(PurchasesError purchasesError) {
        Failure failure = ErrorMapper.toException(purchasesError, EmptyExtras.INSTANCE);

        ((TaskQueue) target).addTask(failure);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getOffsetSign(long value) {
        if (value < 0) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public void scheduleMessage(popup.Message key, popup.Token token) {
        popup.MessageQueue queue;
        int index;
        popup.Item nextItem;

        queue = ((popup.MessageQueue) target);
        // A null token removes every callback and message on the handler, including those posted
        // for other keys.
        queue.handler.removeCallbacksAndMessages(null);

        index = -1;
        for (int i = 0, size = queue.items.size(); i < size; ++i) {
            // Matches by identity (==), not equals.
            if (key == ((popup.Item) queue.items.get(i)).message) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        nextItem = null;

        if (index + 1 < queue.items.size()) {
            nextItem = (popup.Item) queue.items.get(index + 1);
        }

        Runnable scheduled = new popup.Scheduled(this, nextItem, token, key);

        // Posting with key as the token lets cancelScheduled remove exactly this runnable;
        // uptimeMillis matches the clock that postAtTime uses.
        queue.handler.postAtTime(scheduled, key, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void cancelScheduled(popup.Message key, popup.Token token) {
        ((popup.MessageQueue) target).handler.removeCallbacksAndMessages(key);
    }

    /**
     * Logs the error, then posts an ErrorNotifier to the listener's handler; when that handler is
     * null, the error is only logged.
     */
    public void onAudioSinkError(Exception error) {
        ViewHost eventListener;

        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", error);

        eventListener = ((AudioRenderer) target).renderer;
        Handler handler = eventListener.handler;
        if (handler != null) {
            handler.post(new ErrorNotifier(eventListener, error, 8));
        }
    }

    @Override
    public void onResultCode(int resultCode) {
    }

    /**
     * Computes the on-screen box of a width by height rectangle under a 16-entry transform and
     * stores it in plugin.m in pixels. rect holds minX, maxX, minY, maxY, as the Rect constructor
     * below reads it.
     */
    public void updateViewRect(double width, double height, final double[] transform) {
        View view;
        final double[] rect;
        float devicePixelRatio;

        TextInputPlugin plugin = ((TextInputPlugin) target);
        plugin.getClass();

        rect = new double[4];

        final boolean isAffineOnly = transform[3] == 0 && transform[7] == 0 && transform[15] == 1;

        final double w = transform[15];

        // The origin corner maps to (transform[12]/w, transform[13]/w), so rect starts as a
        // zero-size box at that point before the other three corners are added.
        rect[0] = rect[1] = transform[12] / w;
        rect[2] = rect[3] = transform[13] / w;

        // Expands rect to the bounds of the transformed corners.
        final QuadPath path = new QuadPath();
        path.rectilinear = isAffineOnly;
        path.matrix = transform;
        path.corners = rect;
        path.addPoint(width, 0);
        path.addPoint(width, height);
        path.addPoint(0, height);

        view = plugin.a;

        // Logical units are scaled by density; left and top are truncated and right and bottom
        // rounded up. Example: density 2.0 and rect {10.3, 50.2, 5.1, 20.6} give Rect(20, 10, 101,
        // 42).
        devicePixelRatio = view.getContext().getResources().getDisplayMetrics().density;

        plugin.m = new Rect(
                (int) (rect[0] * devicePixelRatio),
                (int) (rect[2] * devicePixelRatio),
                (int) Math.ceil(rect[1] * devicePixelRatio),
                (int) Math.ceil(rect[3] * devicePixelRatio)
        );
    }

    @Override
    public Object emit(Object value, Completion completionHandler) {
        ((ValueConsumer) target).accept(value);
        return Unit.INSTANCE;
    }

    @Override
    public void detachSurface() {
        render.RenderSurface plugin;

        plugin = ((render.RenderSurface) target);
        plugin.view.setAlpha(0.0f);
        io.flutter.embedding.engine.renderer.j_2 renderer = plugin.renderer;
        if (renderer != null) {
            renderer.g(plugin.token);
        }
        plugin.renderer = null;
    }

    @Override
    public long getCount(int value) {
        Check.require(value == 0);
        return 0;
    }

    @Override
    public void setRenderSurface(io.flutter.embedding.engine.renderer.j_2 value) {
        render.RenderSurface plugin = ((render.RenderSurface) target);

        io.flutter.embedding.engine.renderer.j_2 renderer = plugin.renderer;
        if (renderer != null) {
            renderer.g(plugin.token);
        }
        plugin.renderer = value;
    }

    @Override
    public void onOfferings(Offerings offerings) {
        Mapper mapper;

        mapper = new Mapper((TaskQueue) target, 19);

        Check.dispatch(offerings, mapper);
    }

    @Override
    public void onEventCode(int eventCode) {
    }

    /**
     * Adds a prefix whose address is the unsigned big-endian value of the address bytes. Example:
     * for ::1 only the last byte is non-zero, it is added with shift 0, and the value is 1. A
     * prefix the set considers equal to one already present is not added.
     */
    public void addPrefix(Inet6Address addr, int prefixNum, boolean isLeaf) {
        TreeSet<IpPrefix> prefixSet = (TreeSet<IpPrefix>) target;

        IpPrefix nextPrefix = new IpPrefix();
        nextPrefix.prefixLength = prefixNum;
        nextPrefix.included = isLeaf;
        nextPrefix.address = BigInteger.ZERO;

        // Builds the 128-bit address value, most significant byte first.
        byte[] address = addr.getAddress();
        int shift = 8 * address.length;
        for (byte b : address) {
            shift -= 8;
            // Masking with 0xff keeps a byte such as 0xff at 255 instead of sign-extending it to
            // -1.
            nextPrefix.address = nextPrefix.address.add(BigInteger.valueOf(b & 0xff).shiftLeft(shift));
        }
        prefixSet.add(nextPrefix);
    }

    /**
     * Unless plugin.i is already set, compares the text in the previous value's range (plugin.o)
     * with the text in the new value's range. A different length or any differing char sets
     * plugin.i, and equal text clears it. Example: the old range 2..5 of "abcdef" is "cde", and
     * the new range 0..3 of "cdexyz" is also "cde", so plugin.i becomes false and input is not
     * restarted. When the old range is negative or empty, plugin.i keeps its value.
     */
    public void updateEditingValue(EditingValue value) {
        View editingView;

        final TextInputPlugin plugin = ((TextInputPlugin) target);
        editingView = plugin.a;
        if (!plugin.i && plugin.o != null) {
            int startA = ((EditingValue) plugin.o).start;
            if (startA >= 0) {
                int endA = ((EditingValue) plugin.o).end;
                if (endA > startA) {
                    int length = endA - startA;
                    int startB = value.start;
                    int endB = value.end;
                    int lengthB = endB - startB;
                    if (length != lengthB) {
                        plugin.i = true;
                    } else {
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                plugin.i = false;
                                break;
                            } else if (((EditingValue) plugin.o).text.charAt(i + startA) != value.text.charAt(i + startB)) {
                                plugin.i = true;
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                }
            }
        }
        // The new value is stored before the restart check, so the next call compares against it.
        plugin.o = value;
        plugin.h.f(value);
        if (plugin.i) {
            plugin.b.restartInput(editingView);
            // Cleared after restarting, so one restart is done for each time plugin.i is set.
            plugin.i = false;
        }
    }

    @Override
    public void writeToBlockstore(Object client, Object taskSource) {
        com.google.android.gms.common.internal.a_2 blockstoreClient;
        BlockstoreCallbacks blockstoreCallbacks;
        BlockstoreService service;
        Parcel parcel;
        String token0;

        blockstoreClient = ((BlockstoreServiceClient) client);
        blockstoreCallbacks = new BlockstoreCallbacks(((TaskCompletionSource) taskSource), 0);
        service = (BlockstoreService) blockstoreClient.q();
        parcel = Parcel.obtain();
        token0 = "com.google.android.gms.auth.blockstore.internal.IBlockstoreService";

        parcel.writeInterfaceToken(token0);
        int flags = ParcelHelper.FLAGS;
        parcel.writeStrongBinder(blockstoreCallbacks);
        Request request = (Request) target;

        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);

        service.transact(parcel, 10);
    }

    @Override
    public void onAttachSurface() {
        render.RenderSurface plugin = ((render.RenderSurface) target);
        io.flutter.embedding.engine.renderer.j_2 renderer = plugin.renderer;
        if (renderer != null) {
            renderer.a(plugin.token);
        }
    }

    /**
     * Increments the counter by amount only when changed is true.
     */
    public void notifyIfChanged(int amount, boolean changed) {
        if (changed) {
            ((Counter) target).increment(amount);
        } else {
            ((Counter) target).getClass();
        }
    }

    /**
     * Renames an existing directory to a sibling named with ".trash" and System.nanoTime(), so
     * repeated calls get distinct names. When the rename fails, the directory is deleted in place;
     * a missing directory is left alone.
     */
    public void moveToTrash() {
        File directory;
        File trashFile;

        directory = ((File) target);
        if (!directory.exists()) {
            return;
        }
        trashFile = new File(directory.getParentFile(), directory.getName() + ".trash" + System.nanoTime());
        if (!directory.renameTo(trashFile)) {
            FileUtils.deleteRecursively(directory);
        }
    }

    @Override
    public List getItems(long columnIndex) {
        if (columnIndex >= 0) {
            return ((List) target);
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void handleOfferResult(Object result) {
        activity.Result offerResult;
        ProxyBillingActivityV2 billingProxy;
        StringBuilder sb;
        int responseCode;
        int resultCode;
        ResultReceiver resultReceiver;
        Bundle extrasValue;
        String logTag;

        offerResult = ((activity.Result) result);
        billingProxy = ((ProxyBillingActivityV2) target);
        billingProxy.getClass();
        Intent data = offerResult.intent;
        responseCode = com.google.android.gms.internal.play_billing.t_2.e(data, "ProxyBillingActivityV2").a;
        resultReceiver = billingProxy.x;
        if (resultReceiver != null) {
            if (data == null) {
                extrasValue = null;
            } else {
                extrasValue = data.getExtras();
            }
            resultReceiver.send(responseCode, extrasValue);
        }
        // A result code other than RESULT_OK or a non-zero billing code is only logged. The activity
        // finishes in every case.
        resultCode = offerResult.resultCode;
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            logTag = "ProxyBillingActivityV2";
            sb = new StringBuilder("External offer dialog finished with resultCode: ");
            sb.append(resultCode);
            sb.append(" and billing's responseCode: ");
            sb.append(responseCode);
            String str = sb.toString();
            com.google.android.gms.internal.play_billing.t_2.h(logTag, str);
        }
        billingProxy.finish();
    }

    /** Returns the cache file whose name is the lowercase hex SHA-256 of the ETag. */
    public File getCacheFile(String etag) throws IOException, NoSuchAlgorithmException {
        // The same ETag always yields the same 64-character name inside the target directory.
        DigestFactory companion = Digest.Companion;
        byte[] bytes = etag.getBytes(Charsets.UTF_8);
        Algorithm algorithm = Algorithm.SHA256;

        companion.getClass();

        byte[] hash = MessageDigest.getInstance(algorithm.algorithmName()).digest(bytes);

        String hex = Hex.encode(hash, Encoding.LOWER_HEX);
        new Digest(algorithm, hex);

        return new File(((File) target), hex);
    }

    /**
     * Returns, in the set's sort order, a new Vector of the prefixes whose included flag equals
     * value.
     */
    public Vector filterByFlag(boolean value) {
        IpPrefix nextPrefix;
        Vector<IpPrefix> result = new Vector<IpPrefix>();
        for (Iterator<IpPrefix> prefixes = ((TreeSet<IpPrefix>) target).iterator(); prefixes.hasNext(); ) {
            nextPrefix = prefixes.next();
            if (nextPrefix.included == value) {
                result.add(nextPrefix);
            }
        }

        return result;
    }

    /**
     * Resolves overlapping prefixes in address order, splitting a prefix where it overlaps one with the
     * other flag, and returns the remaining included prefixes.
     */
    public Vector collapsePrefixes() {
        IpPrefix nextPrefix;
        IpPrefix[] split;
        PriorityQueue<IpPrefix> queue = new PriorityQueue<IpPrefix>(((TreeSet<IpPrefix>) target));
        TreeSet<IpPrefix> output = new TreeSet<IpPrefix>();
        IpPrefix currentPrefix = queue.poll();
        if (currentPrefix != null) {
            while (currentPrefix != null) {
                IpPrefix followingPrefix = queue.poll();
                // Overlap means the following prefix starts at or before current's last address.
                if (followingPrefix != null && currentPrefix.lastAddress().compareTo(followingPrefix.firstAddress()) != -1) {
                    if (!currentPrefix.firstAddress().equals(followingPrefix.firstAddress()) || currentPrefix.prefixLength < followingPrefix.prefixLength) {
                        if (currentPrefix.included == followingPrefix.included) {
                            continue;
                        }
                        split = currentPrefix.split();
                        if (split[1].prefixLength == followingPrefix.prefixLength) {
                            queue.add(followingPrefix);
                        } else {
                            queue.add(split[1]);
                            queue.add(followingPrefix);
                        }
                        currentPrefix = split[0];
                        continue;
                    }
                    if (currentPrefix.included != followingPrefix.included) {
                        split = followingPrefix.split();
                        if (!queue.contains(split[1])) {
                            queue.add(split[1]);
                        }
                        // The first part is not queued again when it ends where current ends or is
                        // already waiting.
                        if (!split[0].lastAddress().equals(currentPrefix.lastAddress()) && !queue.contains(split[0])) {
                            queue.add(split[0]);
                        }
                        continue;
                    }
                } else {
                    output.add(currentPrefix);
                }
                currentPrefix = followingPrefix;
            }
        }

        Vector<IpPrefix> result = new Vector<IpPrefix>();
        for (Iterator<IpPrefix> prefixes = output.iterator(); prefixes.hasNext();) {
            nextPrefix = prefixes.next();
            if (nextPrefix.included) {
                result.add(nextPrefix);
            }
        }

        return result;
    }

    /**
     * Under the processor's lock, resets it and then fails each active pending purchase with the
     * same error.
     */
    public void failPendingPurchases(final PurchasesError purchasesError) {
        synchronized (((PurchaseProcessor) target)) {
            ((PurchaseProcessor) target).reset();
            Iterator purchases = ((PurchaseProcessor) target).getActivePurchases().iterator();
            while (purchases.hasNext()) {
                ((PurchaseProcessor) target).failPurchase((PendingPurchase) purchases.next(), purchasesError);
            }
        }
    }
}
