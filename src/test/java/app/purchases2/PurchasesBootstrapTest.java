/*
 * Tests PurchasesBootstrap's static helpers and some of its instance methods. The package checks
 * compare signing certificates against static certificate lists on PositionTask, which the @After
 * method empties after each test. Other tests cover GoogleCertificateBytes equality and binder
 * calls, a once-per-process clock sync, and attribute maps with and without the advertising id.
 * The rest cover a Bundle encoded to bytes, verifier choice, retry decisions and delays for load
 * errors, cache freshness, a line path and the empty track methods.
 */
package app.purchases2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;

import attributes.AdIdAttribute;
import attributes.ErrorParcelCreator;
import attributes.FlagAttribute;
import base.UnmatchedBranchException;
import cache.CacheStatus;
import clock.ClockSync;
import datasource.CodedIoException;
import datasource.HttpStatusException;
import extraction.DiscardingTrackSink;
import lists.StringList;
import loader.RetryContext;
import loader.RetryDecision;
import loading.LoadInfo;
import media.TrackFormat;
import parsing.ParseException;
import purchases.VerificationMode;
import shared.ArraySeq;
import verification.DisabledVerifier;
import verification.InformationalVerifier;
import wrappers.BytesWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchasesBootstrapTest {
    // The tests' own made-up certificates.
    static final byte[] CERT = "test certificate made up for these tests".getBytes();
    static final byte[] OLD_CERT = "older test certificate, rotated away since".getBytes();

    private final PurchasesBootstrap bootstrap = new PurchasesBootstrap();

    @After
    public void emptyKnownLists() {
        PositionTask.allCertificates = ArraySeq.EMPTY;
        PositionTask.primaryCertificates = ArraySeq.EMPTY;
        PositionTask.certificates = new GoogleCertificate[0];
    }

    /**
     * Builds a PackageInfo with the given name and flags and one legacy Signature per byte array,
     * in order. AvailabilityHandlerTest also uses it.
     */
    static PackageInfo pkg(String name, int flags, byte[]... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.signatures = new Signature[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
            info.signatures[i] = new Signature(signatures[i]);
        }
        return info;
    }

    @Test
    public void signingHistoryIsCheckedAgainstTheKnownLists() {
        // A null package is rejected outright.
        assertFalse(PurchasesBootstrap.isTrustedPackage(null));
        PackageInfo app = pkg("com.example.app", 0);
        app.signingInfo = new SigningInfo();
        shadowOf(app.signingInfo).setSignatures(new Signature[]{new Signature(CERT)});
        // The current signer is CERT, with OLD_CERT in its past signers. With every list empty the
        // package fails.
        shadowOf(app.signingInfo).setPastSigningCertificates(new Signature[]{new Signature(OLD_CERT), new Signature(CERT)});
        assertFalse(PurchasesBootstrap.isTrustedPackage(app));
        PositionTask.allCertificates = new ArraySeq(1, new Object[]{OLD_CERT});
        // Adding only the older certificate makes it pass, so past signers are matched as well as
        // the current one.
        assertTrue(PurchasesBootstrap.isTrustedPackage(app));
        // A store package that is not a system app is checked against the primary list only.
        app.packageName = "com.android.vending";
        assertFalse(PurchasesBootstrap.isTrustedPackage(app));
        app.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // As a system app the same package passes even though the primary list is still empty.
        assertTrue(PurchasesBootstrap.isTrustedPackage(app));
    }

    @Test
    public void withoutHistoryTheSingleSignatureIsMatched() throws Exception {
        GoogleCertificate cert = new GoogleCertificateBytes(CERT);
        PositionTask.certificates = new GoogleCertificate[]{new GoogleCertificateBytes(OLD_CERT), cert};
        PackageInfo store = pkg("com.google.android.gms", 0, CERT);
        // Without system flags this store package fails even though CERT is in the array.
        assertFalse(PurchasesBootstrap.isTrustedPackage(store));
        // FLAG_UPDATED_SYSTEM_APP on its own is enough to pass.
        store.applicationInfo.flags = ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        assertTrue(PurchasesBootstrap.isTrustedPackage(store));
        // findMatchingSignature returns the array's own element.
        assertSame(cert, PurchasesBootstrap.findMatchingSignature(store, PositionTask.certificates));

        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(pkg("com.example.two", 0, CERT, OLD_CERT));
        // getSignatures reads both signatures back in the order they were installed.
        store.signatures = bootstrap.getSignatures(context.getPackageManager(), "com.example.two");
        assertEquals(new Signature(OLD_CERT), store.signatures[1]);
        // With two signatures there is no match, although each of them is in the array.
        assertNull(PurchasesBootstrap.findMatchingSignature(store, PositionTask.certificates));
    }

    @Test
    public void certificateIdentityAndBinderCalls() throws Exception {
        GoogleCertificateBytes cert = new GoogleCertificateBytes(CERT);
        // hashCode covers only the first 25 bytes. Changing byte 30 below keeps the hash, but
        // equals still tells the two apart.
        assertEquals(Arrays.hashCode(Arrays.copyOf(CERT, 25)), cert.hashCode());
        assertEquals(cert, new GoogleCertificateBytes(CERT.clone()));
        byte[] sameStart = CERT.clone();
        sameStart[30]++;
        assertEquals(cert.hashCode(), new GoogleCertificateBytes(sameStart).hashCode());
        assertNotEquals(cert, new GoogleCertificateBytes(sameStart));
        // A CertData lambda that wraps cert is not equal to it.
        assertNotEquals(cert, (certs.CertData) () -> cert);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.internal.ICertData");
        Parcel reply = Parcel.obtain();
        // Code 2 replies with the hash code, placed after the no-exception header that
        // readException consumes.
        assertTrue(cert.transact(2, data, reply, 0));
        reply.readException();
        assertEquals(cert.hashCode(), reply.readInt());
        reply = Parcel.obtain();
        assertTrue(cert.transact(1, data, reply, 0));
        reply.readException();
        // Code 1 replies with a binder wrapping the very CERT array.
        assertSame(CERT, ((BytesWrapper) reply.readStrongBinder()).bytes);
        // An unknown code returns false.
        assertFalse(cert.transact(3, data, Parcel.obtain(), 0));
    }

    @Test
    public void clockSyncsOncePerProcess() {
        // The flag is static, so it is cleared first to force a fresh sync.
        ClockSync.synced = false;
        bootstrap.initialize();
        assertTrue(ClockSync.synced);
        long offset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // syncedTime is wall-clock time minus elapsed realtime, roughly the boot time in ms, and 1
        // s of drift is allowed.
        assertTrue(Math.abs(offset - ClockSync.syncedTime) < 1000);
        ClockSync.syncedTime = 42;
        bootstrap.initialize();
        // A second initialize leaves the changed value alone, so the sync does not run again while
        // synced is true.
        assertEquals(42, ClockSync.syncedTime);
    }

    @Test
    public void amazonAttributesHoldTheAdIdOnlyWhenTrackingIsNotLimited() {
        Application context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        Settings.Secure.putString(resolver, "advertising_id", "ad-1");
        List<Object> results = new ArrayList<>();
        Map<String, String> flags = Map.of(FlagAttribute.INSTANCE.key, "true", ErrorParcelCreator.INSTANCE.key, "true");
        bootstrap.fetchAttributes(context, results::add);
        assertEquals(flags, results.get(0));
        assertTrue(ShadowLog.getLogsForTag("[Purchases] - ERROR").get(0).msg
                .startsWith("[amazon][error] Error reading ad tracking setting"));
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 1);
        bootstrap.fetchAttributes(context, results::add);
        // With tracking limited the ad id is still left out.
        assertEquals(flags, results.get(1));
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 0);
        bootstrap.fetchAttributes(context, results::add);
        // With tracking allowed the ad id key comes first, ahead of both flag keys.
        assertEquals(List.of(AdIdAttribute.INSTANCE.key, FlagAttribute.INSTANCE.key, ErrorParcelCreator.INSTANCE.key),
                new ArrayList<>(((Map) results.get(2)).keySet()));
        assertEquals("ad-1", ((Map) results.get(2)).get(AdIdAttribute.INSTANCE.key));
    }

    @Test
    public void bundleBytesVerifiersAndTheSingleton() {
        // The bytes are a marshalled Parcel holding one Bundle: "d" has the long, and "c" has a
        // list of Bundles with each string under "text".
        byte[] bytes = PurchasesBootstrap.toBundleBytes(new StringList("one", "two"), 1234L);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Rewound so that readBundle starts at the beginning of the unmarshalled data.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        assertEquals(1234L, bundle.getLong("d"));
        ArrayList<Bundle> items = bundle.getParcelableArrayList("c", Bundle.class);
        assertEquals("two", items.get(1).getCharSequence("text").toString());

        assertSame(DisabledVerifier.INSTANCE, PurchasesBootstrap.verifierFor(VerificationMode.DISABLED));
        InformationalVerifier verifier = (InformationalVerifier) PurchasesBootstrap.verifierFor(VerificationMode.INFORMATIONAL);
        assertEquals(32, verifier.keyProvider.key.publicKey.length);
        // ENFORCED has no branch in verifierFor and throws UnmatchedBranchException.
        assertThrows(UnmatchedBranchException.class, () -> PurchasesBootstrap.verifierFor(VerificationMode.ENFORCED));

        PurchasesBootstrap instance = PurchasesBootstrap.getInstance(true);
        // Once the singleton exists, the argument of later calls makes no difference.
        assertSame(instance, PurchasesBootstrap.getInstance(false));
    }

    @Test
    public void loadErrorPolicy() {
        LoadInfo gone = new LoadInfo(new HttpStatusException(410), 1);
        RetryDecision first = PurchasesBootstrap.retryDecision(type -> true, gone);
        assertEquals(300000L, first.durationMs);
        // For HTTP 410, when every type is allowed, type 1 is chosen with a 300000 ms (five
        // minute) duration.
        assertEquals(1, first.type);
        RetryContext secondOnly = type -> type == 2;
        // When only type 2 is allowed, the same 410 gets type 2 with 60000 ms.
        assertEquals(60000L, PurchasesBootstrap.retryDecision(secondOnly, gone).durationMs);
        assertNull(PurchasesBootstrap.retryDecision(type -> false, gone));
        // There is no decision when no type is allowed, or for status 502.
        assertNull(PurchasesBootstrap.retryDecision(type -> true, new LoadInfo(new HttpStatusException(502), 1)));

        IOException badData = new IOException(new ParseException("bad", null));
        // -9223372036854775807 equals Long.MIN_VALUE + 1. It is returned both for a ParseException
        // wrapped in an IOException and for code 2008.
        assertEquals(-9223372036854775807L, PurchasesBootstrap.retryDelayMs(new LoadInfo(badData, 2)));
        assertEquals(-9223372036854775807L, PurchasesBootstrap.retryDelayMs(new LoadInfo(new CodedIoException(2008), 2)));
        assertEquals(2000L, PurchasesBootstrap.retryDelayMs(new LoadInfo(new CodedIoException(2001), 3)));
        // Code 2001 on count 3 gives 2000 ms, and a plain IOException on count 8 gives 5000 ms.
        assertEquals(5000L, PurchasesBootstrap.retryDelayMs(new LoadInfo(new IOException(), 8)));
        assertEquals(6, bootstrap.mapErrorCode(7));
        assertEquals(3, bootstrap.mapErrorCode(2));
    }

    @Test
    public void cacheFreshnessLinePathAndEmptyMediaParts() {
        Date now = new Date();
        CacheStatus unknown = PurchasesBootstrap.computeCacheStatus(null, now);
        // A null date counts both as newer and as within max age.
        assertTrue(unknown.isNewer && unknown.withinMaxAge);
        CacheStatus newer = PurchasesBootstrap.computeCacheStatus(new Date(now.getTime() + 1000), now);
        // A date one second after now also passes both checks.
        assertTrue(newer.isNewer && newer.withinMaxAge);
        // Past maxAge the date is compared with the present, not with the old request.
        CacheStatus stale = PurchasesBootstrap.computeCacheStatus(new Date(now.getTime() - 60000), new Date(now.getTime() - 3600000));
        assertFalse(stale.isNewer || stale.withinMaxAge);

        RectF bounds = new RectF();
        // The bounds of the path from (1, 2) to (4, 6) are exactly the rectangle spanned by those
        // two points.
        PurchasesBootstrap.buildLinePath(1, 2, 4, 6).computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 4, 6), bounds);

        // For id 0 and type 3, track returns a sink that discards its samples. For a blank
        // TrackFormat, supportsFormat is false and create throws.
        assertTrue(bootstrap.track(0, 3) instanceof DiscardingTrackSink);
        assertFalse(bootstrap.supportsFormat(new TrackFormat()));
        assertThrows(IllegalStateException.class, () -> bootstrap.create(new TrackFormat()));
    }
}
