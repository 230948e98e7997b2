/*
 * Exercises BillingAction, which takes two operands and an integer type, and whose invoke() picks
 * its behaviour by that type. The tests group type numbers by purpose: delivering offerings (0, 1,
 * 3, 4), fetch log lines (2), store log messages (7, 8, 11 to 16), serializer descriptors (5, 9,
 * 10), alternative JSON names (17) and relaying outcomes (6). The run helper returns whatever
 * invoke() returns, so a test checks either that value or what its operands received.
 */
package app.purchases3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.billing.BillingConnection;
import app.billing.ProductsParams;
import app.billing.ProductsRequest;
import app.caching.CacheStatus;
import app.channels.EventChannel;
import app.collections.EmptyMap;
import app.descriptors.BuiltDescriptor;
import app.descriptors.Descriptor;
import app.descriptors.EnumKind;
import app.descriptors.SealedKind;
import app.enums.EnumDescriptor;
import app.enums.EnumSerializer;
import app.handlers.ResultHandler;
import app.json.AlternativeNames;
import app.json.JsonConfig;
import app.logging.LogIntent;
import app.outcomes.DeferredOutcome;
import app.outcomes.EmailOutcome;
import app.outcomes.ErrorOutcome;
import app.outcomes.Outcome;
import app.outcomes.SimpleOutcome;
import app.playservices.PlayServicesMissingException;
import app.purchases.ErrorCode;
import app.purchases.Offerings;
import app.purchases.ProductType;
import app.purchases.PurchasesError;
import app.purchases.PurchasesState;
import app.purchases.PurchasesStateCache;
import app.serialization.SealedSerializer;
import app.serialization.SerializationException;
import billing.simulation.SimulatedStorePurchasingData;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class BillingActionTest {
    private final Offerings offerings = new Offerings("main", Collections.emptyMap(), null);
    private final List<Object> received = new ArrayList<>();

    private Object run(Object first, int type, Object second) {
        return new BillingAction(first, type, second).invoke();
    }

    @Test
    public void deliversOfferingsToCallbackOrListener() {
        OfferingsResult result = new OfferingsResult(offerings, null, null);
        OfferingsFetcher fetcher = new OfferingsFetcher();
        fetcher.offerings = offerings;
        // Type 0 passes the prepared result on unchanged. Type 1 wraps the fetcher's offerings in
        // a new OfferingsResult with empty product id lists. A null callback with type 1 adds
        // nothing, which is why received ends with four items. Types 3 and 4 give bare offerings
        // to a listener.
        run((app.functions.Callback) received::add, 0, result);
        run((app.functions.Callback) received::add, 1, fetcher);
        run(null, 1, fetcher);
        run((app.purchases.OfferingsListener) received::add, 3, fetcher);
        run((app.purchases.OfferingsListener) received::add, 4, offerings);
        assertSame(result, received.get(0));
        OfferingsResult fetched = (OfferingsResult) received.get(1);
        assertSame(offerings, fetched.offerings);
        assertTrue(fetched.requestedProductIds.isEmpty() && fetched.notFoundProductIds.isEmpty());
        assertEquals(Arrays.asList(result, fetched, offerings, offerings), received);
    }

    @Test
    public void fetchMessageFollowsCacheStatus() {
        // Type 2 turns a cache status into a debug line: NOT_CHECKED and NOT_FOUND each get their
        // own message, and VALID is rejected with IllegalArgumentException.
        assertEquals("[debug] Latest Offerings requested, fetching from network", run(LogIntent.DEBUG, 2, CacheStatus.NOT_CHECKED));
        assertEquals("[debug] No cached Offerings, fetching from network", run(LogIntent.DEBUG, 2, CacheStatus.NOT_FOUND));
        try {
            run(LogIntent.DEBUG, 2, CacheStatus.VALID);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unexpected cache status for fetch: VALID", expected.getMessage());
        }
    }

    @Test
    public void logMessagesStartWithPrefixes() {
        // Every message starts with the [store][error] prefix from GOOGLE_ERROR. Type 8 appends
        // the exception after a line break, and types 13 and 14 end with Message: and the
        // exception text.
        LogIntent intent = LogIntent.GOOGLE_ERROR;
        assertEquals("[store][error] Purchasing product: monthly", run(intent, 7, new SimulatedStorePurchasingData("monthly", ProductType.SUBS, null)));
        assertTrue(((String) run(intent, 8, new IllegalStateException("closed"))).endsWith("\nException: java.lang.IllegalStateException: closed"));
        assertEquals("[store][error] GooglePlayServices is not installed. Couldn't get advertising identifier. Message: none", run(intent, 11, new PlayServicesMissingException("none")));
        assertTrue(((String) run(intent, 12, new java.util.concurrent.TimeoutException("t"))).startsWith("[store][error] TimeoutException when"));
        assertTrue(((String) run(intent, 13, new java.io.IOException("io"))).endsWith("Message: io"));
        assertTrue(((String) run(intent, 14, new NullPointerException("npe"))).endsWith("Message: npe"));
        PurchasesStateCache state = new PurchasesStateCache(new PurchasesState());
        // With a fresh PurchasesState, the unavailable-billing message reports the app as being in
        // the background.
        assertEquals("[store][error] Billing is unavailable. Will retry with backoff. App is in background: true", run(intent, 15, new BillingConnection(state)));
        assertEquals("[store][error] Products request finished for a, b", run(intent, 16, new ProductsRequest(new ProductsParams(Arrays.asList("a", "b")))));
    }

    private enum Plan { MONTHLY, YEARLY }

    @Test
    public void buildsSealedAndEnumDescriptors() {
        // Type 5 builds a sealed descriptor from a serial name and subclass names: two elements,
        // type and value, with the value element listing the subclasses.
        BuiltDescriptor sealed = (BuiltDescriptor) run("Result", 5, new SealedSerializer(new String[]{"Ok", "Failed"}));
        assertSame(SealedKind.INSTANCE, sealed.kind);
        assertEquals("Result(type, value)", sealed.toString());
        assertEquals("Sealed<Result>(Ok, Failed)", sealed.elementDescriptor(1).toString());
        EnumSerializer serializer = new EnumSerializer(Plan.values(), null);
        // Type 9 builds an enum descriptor from the constants, unless the serializer already holds
        // one, in which case that same instance is returned. Type 10 builds an EnumKind descriptor
        // with the same element names.
        assertEquals("Plan(MONTHLY, YEARLY)", run(serializer, 9, "Plan").toString());
        EnumDescriptor given = new EnumDescriptor("Given", 0);
        assertSame(given, run(new EnumSerializer(Plan.values(), given), 9, "Plan"));
        BuiltDescriptor marked = (BuiltDescriptor) run("Plan", 10, serializer);
        assertSame(EnumKind.INSTANCE, marked.kind);
        assertEquals("Plan(MONTHLY, YEARLY)", marked.toString());
    }

    /**
     * Builds an AlternativeNames annotation instance directly, so a descriptor element can be
     * given one without an annotated field.
     */
    private static AlternativeNames names(String... names) {
        return new AlternativeNames() {
            public String[] names() {
                return names;
            }

            public Class<? extends Annotation> annotationType() {
                return AlternativeNames.class;
            }
        };
    }

    /**
     * Describes Item with elements a and b, each carrying alternative names; a null b gets an
     * empty annotation list instead.
     */
    private static Descriptor described(AlternativeNames a, AlternativeNames b) {
        BuiltDescriptor descriptor = new BuiltDescriptor("Item", null, new Descriptor[0]);
        descriptor.element("a", null, Collections.singletonList(a));
        descriptor.element("b", null, b == null ? Collections.emptyList() : Collections.singletonList(b));
        return descriptor;
    }

    @Test
    public void mapsAlternativeNamesToIndexes() {
        // Type 17 maps each alternative name to the index of its element: x and y belong to a (0)
        // and z to b (1), and a and b themselves are absent. A descriptor with no names yields the
        // shared EmptyMap. A name claimed by two elements raises SerializationException naming
        // both properties.
        Map map = (Map) run(described(names("x", "y"), names("z")), 17, new JsonConfig());
        assertEquals("{x=0, y=0, z=1}", map.toString());
        assertSame(EmptyMap.INSTANCE, run(new BuiltDescriptor("Empty", null, new Descriptor[0]), 17, new JsonConfig()));
        try {
            run(described(names("x"), names("x")), 17, new JsonConfig());
            fail();
        } catch (SerializationException expected) {
            assertEquals("The suggested name 'x' for property b is already one of the names for property a in Item(a, b)", expected.getMessage());
        }
    }

    @Test
    public void relaysOutcomesToChannel() {
        ResultHandler handler = new ResultHandler(new EventChannel(received::add));
        // Type 6 turns each outcome into a map sent through the channel. Errors carry the code, a
        // fixed message and the underlying text, and an email outcome reports EXPIRED with the
        // masked address.
        run(handler, 6, new ErrorOutcome(new PurchasesError(ErrorCode.NETWORK_ERROR, "offline")));
        run(handler, 6, new EmailOutcome("j***@e***.com"));
        run(handler, 6, SimpleOutcome.SUCCESS);
        run(handler, 6, SimpleOutcome.CANCELED);
        CompletableFuture<Outcome> later = new CompletableFuture<>();
        run(handler, 6, new DeferredOutcome(later));
        // Only four events so far: the deferred outcome sends nothing until its future completes,
        // and then it adds the fifth.
        assertEquals(4, received.size());
        later.complete(SimpleOutcome.SUCCESS);
        assertEquals("[{result=ERROR, error={code=NETWORK_ERROR, message=Error performing request., underlyingErrorMessage=offline}}, "
                + "{result=EXPIRED, obfuscatedEmail=j***@e***.com}, {result=SUCCESS}, {result=CANCELED}, {result=SUCCESS}]", received.toString());
    }
}
