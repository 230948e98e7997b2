package errors;

import app.purchases.PurchasesError;
import helpers.EmptyExtras;
import outcomes.Failure;

public final class ErrorMapper {
    /** The error as a failed outcome; there are no extras to add. */
    public static Failure toException(PurchasesError error, EmptyExtras extras) {
        return new Failure(error);
    }
}
