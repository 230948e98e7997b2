/*
 * Checks the value types of the purchases package. It covers parcel round trips, equality,
 * hashCode and toString for PurchasesError and TargetingContext, and masked copying of
 * PurchasesState. It also covers ProductIdentity joining and mapping, and StaleCacheMessage text
 * for each kind.
 */
package app.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;
import app.logging.LogIntent;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasesValuesTest {

    /**
     * Rewinding to position 0 makes the creator read from the start of what was written; without
     * it the read would begin at the end of the data. The parcel is recycled once the value has
     * been read.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelablesReadBackWhatTheyWrote() {
        PurchasesError error = new PurchasesError(ErrorCode.NETWORK_ERROR, "timeout");
        PurchasesError read = roundTrip(error, PurchasesError.CREATOR);
        assertEquals(error, read);
        assertEquals(error.hashCode(), read.hashCode());
        // The underlying message takes part in equality, so the same code with a null message is a
        // different error.
        assertNotEquals(error, new PurchasesError(ErrorCode.NETWORK_ERROR, null));
        // A null message must also survive the parcel round trip.
        assertEquals(new PurchasesError(ErrorCode.UNKNOWN_ERROR, null), roundTrip(new PurchasesError(ErrorCode.UNKNOWN_ERROR, null), PurchasesError.CREATOR));
        assertEquals("PurchasesError(code=NETWORK_ERROR, underlyingErrorMessage=timeout, message='" + ErrorCode.NETWORK_ERROR.getMessage() + "')", error.toString());
        TargetingContext context = new TargetingContext("rule", 2);
        assertEquals(context, roundTrip(context, TargetingContext.CREATOR));
        assertEquals("TargetingContext(revision=2, ruleId=rule)", context.toString());
    }

    @Test
    public void stateCopiesByMaskAndComparesByValue() {
        PurchasesState state = new PurchasesState(true, Map.of("p", "cb"), false, true);
        // With mask bits 0x1, 0x2, 0x8 and 0x10 set, the copy equals state, so none of the passed
        // values replace the original's.
        assertEquals(state, PurchasesState.copy(state, null, Map.of(), true, 0x1 | 0x2 | 0x8 | 0x10));
        PurchasesState copy = PurchasesState.copy(state, false, Map.of(), true, 0);
        // With mask 0 the passed values are used, and the fourth field comes out false although
        // state had true.
        assertEquals(new PurchasesState(false, Map.of(), true, false), copy);
        // The no-argument constructor hashes the same as (null, empty map, true, true).
        assertEquals(new PurchasesState().hashCode(), new PurchasesState(null, Map.of(), true, true).hashCode());
        assertNotEquals(state.hashCode(), copy.hashCode());
        // The cache hands back the very instance it was built with.
        assertSame(copy, new PurchasesStateCache(copy).getPurchasesState());
    }

    @Test
    public void productIdentityJoinsAndMaps() {
        // join places the separator between the items' string forms. An empty list gives the empty
        // string.
        assertEquals("1, a", new ProductIdentity(", ", 6).join(List.of(1, "a")));
        assertEquals("", new ProductIdentity(", ", 6).join(List.of()));
        assertEquals(Map.of("product_id", "sku"), new ProductIdentity("sku", 1).toMap());
        // A null first argument is rejected at construction.
        assertThrows(NullPointerException.class, () -> new ProductIdentity(null, 1));
    }

    @Test
    public void staleCacheMessagesCarryTheIntentPrefix() {
        assertEquals("[user] CustomerInfo cache is stale, updating from network in background.",
                new StaleCacheMessage(LogIntent.USER, true, 0).message());
        // Kind 1 writes the boolean as text after its label.
        assertEquals("[user] Checking if cache is stale AppInBackground false",
                new StaleCacheMessage(LogIntent.USER, false, 1).message());
        // GOOGLE_ERROR carries the "[store][error]" prefix, and kind 2 uses the offerings wording.
        assertEquals("[store][error] Offerings cache is stale, updating from network in foreground",
                new StaleCacheMessage(LogIntent.GOOGLE_ERROR, false, 2).message());
    }
}
