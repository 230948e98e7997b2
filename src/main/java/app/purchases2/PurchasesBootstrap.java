/*
 * Gathers several unrelated hooks behind one class: a one-time clock sync on initialize,
 * collection of the advertising ID attribute, and fixed or no-op answers for the extraction and
 * subtitle interfaces. Static helpers marshal bundles, pick a purchase signature verifier, decide
 * load retries and delays, check a package's signing certificates against known lists, and judge
 * cache freshness. Shared state lives in other classes: ClockSync's flag and time guarded by two
 * locks, the logging configuration read by fetchAttributes, and certificate lists and cache
 * settings read as statics. The only state held here is the lazily created instance returned by
 * getInstance.
 */
package app.purchases2;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import arrays.ArrayChecks;

import attributes.AdIdAttribute;
import attributes.ConfigProvider;
import attributes.ErrorParcelCreator;
import attributes.FlagAttribute;

import base.Pair2;
import base.UnmatchedBranchException;

import cache.CacheSettings;
import cache.CacheStatus;

import callbacks.IndexedCallback;

import clock.ClockSync;

import collections.MapUtils;

import context.ContextOps;

import convert.ItemConverter;

import app.logging.LogIntent;
import app.logging.LogConfig;
import app.logging.Logger2;
import core.PurchasesConfig;
import app.purchases.PurchasesState;
import app.logging.LogIntentMappings;

import coroutines.Dispatchers2;
import coroutines.ScopeElement;
import coroutines.Scopes;

import datasource.CodedIoException;
import datasource.HttpStatusException;
import datasource.UnrecoverableException;

import dispatch.WorkDispatcher;

import extraction.DiscardingTrackSink;
import extraction.Event;
import extraction.ExtractorSink;
import extraction.TrackOutputFactory;
import extraction.TrackSink;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lists.StringList;

import loader.Initializer;
import loader.LoaderException;
import loader.RetryContext;
import loader.RetryDecision;

import loading.LoadInfo;

import maps.MapOps;

import parsing.ParseException;
import media.TrackFormat;

import app.purchases.Dispatcher;
import app.purchases.LogHandler;
import app.purchases.LogLevel;
import purchases.Store;
import purchases.VerificationMode;

import results.LogMessage;
import results.ResultCallback;

import shared.ArraySeq;
import shared.ImmutableSeq;
import shared.SeqIterator;

import subtitles.SubtitleParserFactory;
import subtitles.TextParser;

import tasks.FileStorage;

import time.Durations;

import values.Hook;
import values.LongValue;
import values.StringValue;

import verification.DisabledVerifier;
import verification.InformationalVerifier;
import verification.SignatureVerifier;
import verification.VerificationKey;

public class PurchasesBootstrap implements Initializer, ExtractorSink, TrackOutputFactory, ConfigProvider, Hook, SubtitleParserFactory {
    public static PurchasesBootstrap defaultInstance;
    /**
     * Created by the first getInstance call that passes true; until then getInstance returns null.
     */
    public static PurchasesBootstrap lazyInstance;

    public static PurchasesBootstrap fallbackInstance;

    /**
     * Syncs the clock at most once. LOCK serializes callers so only one fetch runs at a time, and
     * STATE_LOCK guards the synced flag and the stored time. A second caller waits on LOCK, then
     * sees synced set and returns without fetching.
     */
    @Override
    public void initialize() {
        synchronized (ClockSync.LOCK) {
            Object stateLock = ClockSync.STATE_LOCK;
            synchronized (stateLock) {
                if (ClockSync.synced) {
                    return;
                }
            }
            // The fetch runs outside STATE_LOCK, which is held only for the flag check and the
            // write. If fetchTime throws, synced stays false and a later call tries again.
            long time = ClockSync.fetchTime();
            synchronized (stateLock) {
                SystemClock.elapsedRealtime();
                // Time and flag change under the same lock, so a reader holding STATE_LOCK never
                // sees synced true without the time.
                ClockSync.syncedTime = time;
                ClockSync.synced = true;
            }
        }
    }

    /**
     * Identity adjustment: every value comes back unchanged.
     */
    @Override
    public long adjustTimestamp(long value) {
        return value;
    }

    /**
     * Answers 1 for every format; the format is not inspected.
     */
    @Override
    public int cueBehavior(TrackFormat format) {
        return 1;
    }

    /**
     * No format is supported, matching supportsFormat returning false.
     */
    @Override
    public TextParser create(TrackFormat format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    /**
     * Events are ignored, as are finish and release below.
     */
    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void finish() {
    }

    /**
     * Reports three attributes to consumer: the advertising ID or null, plus two keys fixed to the
     * string true. The ID is read only when the limit_ad_tracking secure setting is 0; any other
     * value gives null without logging. If the setting does not exist, the ID is null and the
     * error is logged through the mapping below, and the attributes are still delivered.
     */
    @Override
    public void fetchAttributes(Application applicationContext, ResultCallback consumer) {
        String advertisingId;
        // A null applicationContext throws here, before any setting is read.
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        try {
            ContentResolver contentResolver = applicationContext.getContentResolver();
            advertisingId = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 0 ? Settings.Secure.getString(contentResolver, "advertising_id") : null;
        } catch (Settings.SettingNotFoundException e) {
            advertisingId = null;
            LogIntent intent = LogIntent.AMAZON_ERROR;
            // The message carries the exception, but each branch below logs only its text, and the
            // error calls pass a null throwable.
            LogMessage message = new LogMessage(intent, 15, e);
            // Maps the intent to a log level through the LogIntentMappings ordinal table. Cases 2, 6, 12 and
            // 14 log as errors with no level check. The rest are written only when the configured
            // level permits.
            switch (LogIntentMappings.switchMap[intent.ordinal()]) {
                case 1:
                    LogLevel logLevel = LogLevel.DEBUG;
                    LogHandler logHandler = Logger2.handler;
                    // Enum compareTo orders by declaration, so the line is written only when the
                    // configured level is declared at or before DEBUG. The same test with WARN or
                    // INFO guards the other level-checked branches.
                    if (LogConfig.level.compareTo(logLevel) <= 0) {
                        logHandler.debug(Dispatcher.appendLevel(logLevel, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 2:
                    Logger2.handler.error((String) message.text(), null);
                    break;
                case 3:
                    LogLevel logLevel2 = LogLevel.WARN;
                    LogHandler logHandler2 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel2) <= 0) {
                        logHandler2.warn(Dispatcher.appendLevel(logLevel2, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 4:
                    LogLevel logLevel3 = LogLevel.INFO;
                    LogHandler logHandler3 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel3) <= 0) {
                        logHandler3.info(Dispatcher.appendLevel(logLevel3, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 5:
                    LogLevel logLevel4 = LogLevel.DEBUG;
                    LogHandler logHandler4 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel4) <= 0) {
                        logHandler4.debug(Dispatcher.appendLevel(logLevel4, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 6:
                    Logger2.handler.error((String) message.text(), null);
                    break;
                case 7:
                    LogLevel logLevel5 = LogLevel.INFO;
                    LogHandler logHandler5 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel5) <= 0) {
                        logHandler5.info(Dispatcher.appendLevel(logLevel5, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 8:
                    LogLevel logLevel6 = LogLevel.DEBUG;
                    LogHandler logHandler6 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel6) <= 0) {
                        logHandler6.debug(Dispatcher.appendLevel(logLevel6, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 9:
                    LogLevel logLevel7 = LogLevel.DEBUG;
                    LogHandler logHandler7 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel7) <= 0) {
                        logHandler7.debug(Dispatcher.appendLevel(logLevel7, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 10:
                    LogLevel logLevel8 = LogLevel.WARN;
                    LogHandler logHandler8 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel8) <= 0) {
                        logHandler8.warn(Dispatcher.appendLevel(logLevel8, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 11:
                    LogLevel logLevel9 = LogLevel.WARN;
                    LogHandler logHandler9 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel9) <= 0) {
                        logHandler9.warn(Dispatcher.appendLevel(logLevel9, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 12:
                    Logger2.handler.error((String) message.text(), null);
                    break;
                case 13:
                    LogLevel logLevel10 = LogLevel.WARN;
                    LogHandler logHandler10 = Logger2.handler;
                    if (LogConfig.level.compareTo(logLevel10) <= 0) {
                        logHandler10.warn(Dispatcher.appendLevel(logLevel10, new StringBuilder("[Purchases] - ")), (String) message.text());
                    }
                    break;
                case 14:
                    Logger2.handler.error((String) message.text(), null);
                    break;
            }
        }
        // advertisingId may be null here. consumer receives the compacted map exactly once on both
        // the normal and the missing-setting paths.
        Pair2[] pairArr = new Pair2[3];
        pairArr[0] = new Pair2(AdIdAttribute.INSTANCE.key, advertisingId);
        pairArr[1] = new Pair2(FlagAttribute.INSTANCE.key, "true");
        pairArr[2] = new Pair2(ErrorParcelCreator.INSTANCE.key, "true");
        consumer.onResult(MapOps.compact(MapUtils.toMap(pairArr)));
    }

    @Override
    public void release() {
    }

    /**
     * No subtitle format is accepted, which is why create throws.
     */
    @Override
    public boolean supportsFormat(TrackFormat format) {
        return false;
    }

    /**
     * A new discarding sink is returned for every track id and type, so extracted samples are
     * dropped.
     */
    @Override
    public TrackSink track(int trackId, int trackType) {
        return new DiscardingTrackSink();
    }

    /**
     * Converts each list item to a Bundle with ItemConverter(19), stores the list under key c and
     * the time under key d, then flattens the bundle into raw Parcel bytes. An empty list still
     * gives a bundle holding an empty list and the time.
     */
    public static byte[] toBundleBytes(StringList stringList, long time) {
        ItemConverter converter = new ItemConverter(19);
        ArrayList arrayList = new ArrayList(stringList.size());
        Iterator it = stringList.iterator();
        while (it.hasNext()) {
            arrayList.add((Bundle) converter.apply(it.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", arrayList);
        bundle.putLong("d", time);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // marshall returns its own byte array, so the result stays valid after the parcel is
        // recycled.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * DISABLED gives the shared verifier instance, and INFORMATIONAL gives a new verifier built on
     * the embedded key. Any other mode throws UnmatchedBranchException, so a new enum constant
     * needs its own case here.
     */
    public static SignatureVerifier verifierFor(VerificationMode verificationMode) {
        Intrinsics.checkNotNullParameter(verificationMode, "verificationMode");
        switch (verificationMode) {
            case DISABLED:
                return DisabledVerifier.INSTANCE;
            case INFORMATIONAL:
                // Flag 0 is Base64.DEFAULT. The key is decoded again on each call, so each
                // INFORMATIONAL verifier gets its own key array.
                byte[] keyBytes = Base64.decode("UC1upXWg5QVmyOSwozp755xLqquBKjjU+di6U8QhMlM=", 0);
                Intrinsics.checkNotNullExpressionValue(keyBytes, "decode(publicKey, Base64.DEFAULT)");
                return new InformationalVerifier(new IndexedCallback(23, new VerificationKey(keyBytes)));
            default:
                throw new UnmatchedBranchException();
        }
    }

    public static PurchasesBootstrap getInstance(boolean create) {
        if (lazyInstance == null && create) {
            lazyInstance = new PurchasesBootstrap(0);
        }
        return lazyInstance;
    }

    /**
     * Only an HttpStatusException with code 403, 404, 410, 416, 500 or 503 gets a decision. Kind 1
     * is preferred with 300000 ms, and kind 2 follows with 60000 ms. Any other exception, or those
     * codes when neither kind is available, returns null. For example, a 404 when only kind 2 is
     * available gives a 60000 ms decision of kind 2.
     */
    public static RetryDecision retryDecision(RetryContext retryContext, LoadInfo loadInfo) {
        IOException exception = loadInfo.exception;
        if (exception instanceof HttpStatusException) {
            int responseCode = ((HttpStatusException) exception).responseCode;
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                if (retryContext.isAvailable(1)) {
                    return new RetryDecision(300000L, 1);
                }
                if (retryContext.isAvailable(2)) {
                    return new RetryDecision(60000L, 2);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * These constructors set nothing; getInstance uses the int form.
     */
    public PurchasesBootstrap(Object o) {
    }

    public PurchasesBootstrap() {
    }

    public PurchasesBootstrap(PurchasesConfig config, PurchasesState state) {
        Pair2 pair2 = new Pair2("appVersion", new StringValue(config.appVersion));
        Store store = config.store;
        Intrinsics.checkNotNullParameter(store, "<this>");
        // platform is amazon only when the store's enum name is exactly AMAZON; every other store
        // gives android.
        String platform = "AMAZON".equals(store.name()) ? "amazon" : "android";
        // platformVersion is the device SDK level wrapped as a LongValue, and the other three
        // values are strings.
        MapUtils.toMap(new Pair2[]{pair2, new Pair2("platform", new StringValue(platform)), new Pair2("platformVersion", new LongValue(Build.VERSION.SDK_INT)), new Pair2("sdkVersion", new StringValue("10.20.0"))});
    }

    /**
     * Creates file storage under the name rc_files and a scope on the background dispatcher
     * combined with ScopeElement.
     */
    public PurchasesBootstrap(Application application) {
        new FileStorage(application, "rc_files");
        new LinkedHashMap();
        WorkDispatcher dispatcher = Dispatchers2.background;
        ScopeElement element = ScopeElement.INSTANCE;
        Scopes.create(ContextOps.combine(dispatcher, element));
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. A package that is not installed makes
        // getPackageInfo throw NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Returns true when any certificate the package was signed with equals a known one byte for
     * byte, and false for a null package. From API 28 the whole signing history counts, so an
     * older certificate in a rotated history can still match; earlier APIs use the single
     * signature. When no certificate can be read, the catch falls back to findMatchingSignature
     * over the package's signatures.
     */
    public static final boolean isTrustedPackage(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        boolean allowAnyCertificate;
        if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
            // Non-system copies of these packages are only checked against primaryCertificates.
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Flag 129 is FLAG_SYSTEM (1) plus FLAG_UPDATED_SYSTEM_APP (128), and either bit
            // widens the check to allCertificates. A null applicationInfo counts as neither.
            allowAnyCertificate = applicationInfo != null && (applicationInfo.flags & 129) != 0;
        } else {
            // Any other package name is matched against the full list.
            allowAnyCertificate = true;
        }
        try {
            ImmutableSeq knownCertificates = allowAnyCertificate ? PositionTask.allCertificates : PositionTask.primaryCertificates;
            ArraySeq history;
            if (Build.VERSION.SDK_INT < 28) {
                Signature[] signatures = packageInfo.signatures;
                byte[] certificate = null;
                // Zero or several signatures leave certificate null, so history is empty and the
                // check below throws into the fallback.
                if (signatures != null && signatures.length == 1) {
                    certificate = signatures[0].toByteArray();
                }
                if (certificate != null) {
                    SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                    Object[] elements = {certificate};
                    ArrayChecks.checkElementsNotNull(1, elements);
                    history = new ArraySeq(1, elements);
                } else {
                    SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                    history = ArraySeq.EMPTY;
                }
            } else {
                if (Build.VERSION.SDK_INT < 28) {
                    throw new IllegalStateException();
                }
                SigningInfo signingInfo = packageInfo.signingInfo;
                // Multiple signers, or a missing signingInfo or history, give an empty history,
                // which also ends in the fallback.
                if (signingInfo != null && !signingInfo.hasMultipleSigners()
                        && signingInfo.getSigningCertificateHistory() != null) {
                    SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                    // Collects the encoded bytes of each history entry into an array that starts
                    // with four slots and grows as needed.
                    Object[] elements = new Object[4];
                    Signature[] certificateHistory = signingInfo.getSigningCertificateHistory();
                    int length = certificateHistory.length;
                    int count = 0;
                    for (int index = 0; index < length; index++) {
                        byte[] bytes = certificateHistory[index].toByteArray();
                        int capacity = elements.length;
                        int newCount = count + 1;
                        // newCount wraps negative only past Integer.MAX_VALUE entries, and the
                        // resulting IllegalArgumentException is caught below and sent to the
                        // fallback.
                        if (newCount < 0) {
                            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
                        }
                        // Grows the backing array by half, or to the next power of two when that is not enough.
                        int newCapacity;
                        if (newCount <= capacity) {
                            newCapacity = capacity;
                        } else {
                            // Growth is by half plus one: filling the fifth slot raises capacity 4
                            // to 7, and the eighth raises 7 to 11.
                            newCapacity = (capacity >> 1) + capacity + 1;
                            if (newCapacity < newCount) {
                                int highestOneBit = Integer.highestOneBit(count);
                                newCapacity = highestOneBit + highestOneBit;
                            }
                            // A new size that overflows int turns negative and is clamped to
                            // Integer.MAX_VALUE.
                            if (newCapacity < 0) {
                                newCapacity = Integer.MAX_VALUE;
                            }
                        }
                        if (newCapacity > capacity) {
                            elements = Arrays.copyOf(elements, newCapacity);
                        }
                        elements[count] = bytes;
                        count = newCount;
                    }
                    // count stays 0 only when the history array has no entries.
                    history = count == 0 ? ArraySeq.EMPTY : new ArraySeq(count, elements);
                } else {
                    SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                    history = ArraySeq.EMPTY;
                }
            }
            // The handler at the end of this method catches this throw, so an empty history takes
            // the signatures fallback instead of returning false.
            if (history.isEmpty()) {
                throw new IllegalArgumentException("Unable to obtain package certificate history.");
            }
            List certificates = history.asList();
            int size = certificates.size();
            // Compares every history certificate with every known one and returns true on the
            // first match. A history of 2 against 3 known certificates takes at most 6
            // comparisons.
            for (int i = 0; i < size; i++) {
                byte[] certificate = (byte[]) certificates.get(i);
                SeqIterator iterator = knownCertificates.listIterator(0);
                while (iterator.hasNext()) {
                    if (Arrays.equals(certificate, (byte[]) iterator.next())) {
                        return true;
                    }
                }
            }
            return false;
        } catch (IllegalArgumentException e) {
            // In the fallback, a non-system copy of the two named packages is matched only against
            // the first entry of PositionTask.certificates. Every other package is matched against
            // all entries.
            Log.i("GoogleSignatureVerifier", "package info is not set correctly");
            return (allowAnyCertificate
                    ? findMatchingSignature(packageInfo, PositionTask.certificates)
                    : findMatchingSignature(packageInfo, PositionTask.certificates[0])) != null;
        }
    }

    /**
     * Returns the first certificate in the array that equals the package's only signature, or
     * null. A null signature array gives null, and any count other than exactly one gives null
     * after logging a warning.
     */
    public static GoogleCertificate findMatchingSignature(PackageInfo packageInfo, GoogleCertificate... googleCertificateArr) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null) {
            if (signatureArr.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            // The wrapper hashes only the first 25 bytes but keeps the whole encoding, so equals
            // rejects on the hash first and then compares the full arrays.
            GoogleCertificateBytes googleCertificateBytes = new GoogleCertificateBytes(packageInfo.signatures[0].toByteArray());
            for (int i = 0; i < googleCertificateArr.length; i++) {
                if (googleCertificateArr[i].equals(googleCertificateBytes)) {
                    return googleCertificateArr[i];
                }
            }
        }
        return null;
    }

    /**
     * Builds an open path with one straight segment from the start point to the end point.
     */
    public static Path buildLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public int mapErrorCode(int errorCode) {
        // Error code 7 maps to 6; every other code, including 0 and negatives, maps to 3.
        return errorCode != 7 ? 3 : 6;
    }

    public PurchasesBootstrap(int i) {
    }

    /**
     * Walks the exception's cause chain. A parse error, missing file, unrecoverable or loader
     * exception, or a CodedIoException with reason 2008 anywhere in the chain returns the sentinel
     * Long.MIN_VALUE + 1 instead of a delay.
     */
    public static long retryDelayMs(LoadInfo loadInfo) {
        Throwable throwable = loadInfo.exception;
        while (throwable != null) {
            if ((throwable instanceof ParseException) || (throwable instanceof FileNotFoundException) || (throwable instanceof UnrecoverableException) || (throwable instanceof LoaderException) || ((throwable instanceof CodedIoException) && ((CodedIoException) throwable).reason == 2008)) {
                return -9223372036854775807L;
            }
            throwable = throwable.getCause();
        }
        // The delay grows by one second per error and is capped at five seconds. errorCount 1
        // gives 0 ms, 3 gives 2000 ms, and 7 or more gives 5000 ms.
        return Math.min((loadInfo.errorCount - 1) * 1000, 5000);
    }

    /**
     * Builds a CacheStatus from two flags: whether date lies after the reference time, and whether
     * requestDate is within maxAge of now. A null date gives true for both, and a null requestDate
     * throws first.
     */
    public static CacheStatus computeCacheStatus(Date date, Date requestDate) {
        int unit = CacheSettings.unit;
        long maxAge = CacheSettings.maxAge;
        Intrinsics.checkNotNullParameter(requestDate, "requestDate");
        if (date == null) {
            return new CacheStatus(true, true);
        }
        boolean withinMaxAge = new Date().getTime() - requestDate.getTime() <= Durations.toMillis(maxAge);
        // When the request is older than maxAge, the reference becomes now, so the first flag asks
        // whether date is still in the future. For example, if toMillis(maxAge) is 300000 and the
        // request was made 600000 ms ago, the second flag is false and date is compared with the
        // current time.
        if (!withinMaxAge) {
            requestDate = new Date();
        }
        return new CacheStatus(date.after(requestDate), withinMaxAge);
    }
}
